/*
 * Counts a TextView up from 0 to a stored number with a ValueAnimator. The withNumber calls set
 * the target and its format, setDuration sets the length, and start reads all three when it builds
 * the animator, so they must be set first. Each frame is written through show, and the end
 * listener runs after the animator ends.
 */
package com.selderen.bestinterestvideo.view.number;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text that counts up from 0 to a number over a duration, then calls its end listener.
 * Whole numbers show without decimals, floats with two; usePrefix puts a "+" in front.
 */
public class RiseNumberTextView extends AppCompatTextView implements RiseNumberBase {

    private float number;
    private boolean isInt, usePrefix;
    private long duration = 1000;
    private EndListener endListener;

    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public RiseNumberTextView withNumber(int number) {
        withNumber(number, false);
        // isInt is set after delegating because the three-argument form clears it; usePrefix also
        // ends up false.
        isInt = true;
        return this;
    }

    @Override
    public RiseNumberTextView withNumber(float number) {
        return withNumber(number, false);
    }

    @Override
    public RiseNumberTextView withNumber(float number, boolean usePrefix) {
        this.number = number;
        this.usePrefix = usePrefix;
        isInt = false;
        return this;
    }

    @Override
    public RiseNumberTextView setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    @Override
    public void start() {
        // With no number set, the animator runs from 0 to 0.
        ValueAnimator animator = ValueAnimator.ofFloat(0, number).setDuration(duration);
        animator.addUpdateListener(a -> show((float) a.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Writing the exact target last keeps rounding in the frames from showing, so 2.5
                // always ends as "2.50".
                show(number);
                if (endListener != null) endListener.onEndFinish();
            }
        });
        animator.start();
    }

    private void show(float value) {
        // Whole numbers round half up (3.5 shows "4"). %.2f follows the default locale, so its
        // decimal separator can differ.
        setText((usePrefix ? "+" : "") + (isInt ? String.valueOf(Math.round(value)) : String.format("%.2f", value)));
    }

    @Override
    public void setOnEnd(EndListener callback) {
        endListener = callback;
    }

    public interface EndListener {
        void onEndFinish();
    }
}
