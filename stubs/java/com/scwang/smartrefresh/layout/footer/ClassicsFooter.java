// Stand-in for SmartRefreshLayout 1.0.x's ClassicsFooter: a plain "Loading more" text bar.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

public class ClassicsFooter extends TextView implements RefreshFooter {
    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The text never changes; ClassicsFooter switches its text and icon with each pull and
        // load state.
        setText("Loading more");
        setGravity(Gravity.CENTER);
        setTextColor(0xFF999999);
        setMinHeight((int) (50 * getResources().getDisplayMetrics().density));
    }

    public void setPrimaryColorId(int colorId) {
        setBackgroundColor(ContextCompat.getColor(getContext(), colorId));
    }

    public void setAccentColorId(int colorId) {
        setTextColor(ContextCompat.getColor(getContext(), colorId));
    }
}
