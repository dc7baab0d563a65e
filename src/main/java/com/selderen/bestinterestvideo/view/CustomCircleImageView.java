/*
 * Clips the image to a centred circle whose radius is half the shorter side, so a 200x120 view
 * shows a circle of radius 60.
 */
package com.selderen.bestinterestvideo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image clipped to the largest circle that fits the view.
 */
public class CustomCircleImageView extends AppCompatImageView {

    /**
     * The path is reused across draws and reset each time, so size changes take effect.
     */
    private final Path path = new Path();

    public CustomCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        path.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
