// Stand-in for NewbieGuide's Controller: shows the pages one at a time as a tap-to-advance overlay over the activity content.
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.HighLight;

public class Controller {
    private final Builder builder;
    private FrameLayout parent, overlay;
    private int page;

    Controller(Builder builder) {
        this.builder = builder;
    }

    void show() {
        Activity activity = builder.fragment.getActivity();
        if (activity == null || builder.pages.isEmpty()) return;
        SharedPreferences sp = activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
        if (!builder.alwaysShow && sp.getBoolean(builder.label, false)) return;
        sp.edit().putBoolean(builder.label, true).apply();
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xB3000000);
        overlay = new FrameLayout(activity) {
            @Override
            protected void onDraw(Canvas canvas) {
                Path path = new Path();
                path.setFillType(Path.FillType.EVEN_ODD);
                path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
                for (HighLight h : builder.pages.get(page).highLights)
                    path.addRoundRect(h.rect, h.round, h.round, Path.Direction.CW);
                canvas.drawPath(path, paint);
            }
        };
        overlay.setWillNotDraw(false);
        overlay.setOnClickListener(v -> next());
        parent = activity.findViewById(android.R.id.content);
        parent.addView(overlay, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        showPage();
        if (builder.guideListener != null) builder.guideListener.onShowed(this);
    }

    private void showPage() {
        overlay.removeAllViews();
        for (HighLight h : builder.pages.get(page).highLights) {
            if (h.relativeGuide == null) continue;
            View v = LayoutInflater.from(overlay.getContext()).inflate(h.relativeGuide.layoutRes, overlay, false);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.TOP);
            // Every guide layout goes left of its highlight, its right edge padding pixels from
            // the highlight's left edge, whatever gravity was given; the library places it by that
            // gravity.
            lp.rightMargin = (int) (parent.getWidth() - h.rect.left + h.relativeGuide.padding);
            lp.topMargin = (int) h.rect.top;
            overlay.addView(v, lp);
        }
        overlay.invalidate();
    }

    private void next() {
        if (++page < builder.pages.size()) {
            showPage();
            if (builder.pageListener != null) builder.pageListener.onPageChanged(page);
        } else {
            parent.removeView(overlay);
            if (builder.guideListener != null) builder.guideListener.onRemoved(this);
        }
    }
}
