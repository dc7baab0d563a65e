package com.selderen.bestinterestvideo.util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

public final class AnimatorSetUtil {

    /**
     * Endless pulse of the view between scale 1 and the given scale, played on the caller's set so
     * the caller can cancel it.
     */
    public static void setAnimatorView(AnimatorSet animatorSet, View view, float scaleX, float scaleY, long duration) {
        ObjectAnimator x = ObjectAnimator.ofFloat(view, "scaleX", 1f, scaleX, 1f);
        ObjectAnimator y = ObjectAnimator.ofFloat(view, "scaleY", 1f, scaleY, 1f);
        x.setRepeatCount(ValueAnimator.INFINITE);
        y.setRepeatCount(ValueAnimator.INFINITE);
        animatorSet.setDuration(duration);
        animatorSet.play(x).with(y);
        animatorSet.start();
    }

    /**
     * Makes the animation a continuous back-and-forth wobble; the caller starts it on the view.
     */
    public static void setRotateAnimator(Animation animation, View view) {
        animation.setDuration(300);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setInterpolator(new LinearInterpolator());
    }
}
