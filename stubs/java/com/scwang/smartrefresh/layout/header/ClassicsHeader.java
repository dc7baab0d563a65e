// Stand-in for SmartRefreshLayout 1.0.x's ClassicsHeader: a plain "Pull to refresh" text bar.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class ClassicsHeader extends TextView implements RefreshHeader {
    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fixed text; ClassicsHeader changes text and arrow with the pull state.
        setText("Pull to refresh");
        setGravity(Gravity.CENTER);
        setTextColor(0xFF999999);
        setMinHeight((int) (50 * getResources().getDisplayMetrics().density));
    }
}
