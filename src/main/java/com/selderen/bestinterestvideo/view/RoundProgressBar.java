/*
 * Draws a grey full ring with a red arc over it whose length follows a clamped progress value;
 * setProgress stores the value, and invalidate schedules the redraw.
 */
package com.selderen.bestinterestvideo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top as the progress (0..100) grows.
 */
public class RoundProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stroke style draws the ring and the arc as outlines, not filled discs.
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setProgress(int progress) {
        // Values past 100 (the caller's time 0 gives Integer.MAX_VALUE) draw a full ring.
        this.progress = Math.max(0, Math.min(progress, 100));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = 4 * getResources().getDisplayMetrics().density;
        paint.setStrokeWidth(stroke);
        // Insetting by half the stroke keeps the whole stroke inside the view instead of cutting
        // it at the edges.
        oval.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        paint.setColor(0xFFE0E0E0);
        canvas.drawOval(oval, paint);
        paint.setColor(0xFFFA5A55);
        // -90 starts the arc at 12 o'clock, and progress 25 sweeps 90 degrees.
        canvas.drawArc(oval, -90, 360f * progress / 100, false, paint);
    }
}
