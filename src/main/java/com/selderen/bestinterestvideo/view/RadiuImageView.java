/*
 * Clips the drawn image to a rounded rectangle covering the full view bounds.
 */
package com.selderen.bestinterestvideo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image drawn with rounded corners (6dp).
 */
public class RadiuImageView extends AppCompatImageView {

    private final Path path = new Path();

    public RadiuImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Converts 6dp to px on each draw, so density 3 gives an 18px radius.
        float r = 6 * getResources().getDisplayMetrics().density;
        path.reset();
        path.addRoundRect(0, 0, getWidth(), getHeight(), r, r, Path.Direction.CW);
        // save and restore keep the clip to this image, so later drawing is not clipped.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
