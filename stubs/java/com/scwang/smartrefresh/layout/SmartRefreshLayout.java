// Stand-in for SmartRefreshLayout 1.0.x: hosts one content view; pulled down at the top it refreshes, pulled up at the end it loads more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static DefaultRefreshHeaderCreater headerCreater;
    private static DefaultRefreshFooterCreater footerCreater;
    private View header, footer, content;
    private int[] colorIds;
    private OnRefreshLoadmoreListener listener;
    private float downY;
    private int offset;
    private boolean refreshing, loading;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setDefaultRefreshHeaderCreater(DefaultRefreshHeaderCreater creater) {
        headerCreater = creater;
    }

    public static void setDefaultRefreshFooterCreater(DefaultRefreshFooterCreater creater) {
        footerCreater = creater;
    }

    public void setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        this.listener = listener;
    }

    @Override
    public void setPrimaryColorsId(int... colorIds) {
        // The colours are only stored and take effect in onFinishInflate, so a call after
        // inflation changes nothing; SmartRefreshLayout applies them at once to its header and
        // footer.
        this.colorIds = colorIds;
    }

    public void finishRefresh() {
        if (refreshing) {
            refreshing = false;
            moveTo(0);
        }
    }

    public void finishLoadmore() {
        if (loading) {
            loading = false;
            moveTo(0);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v instanceof RefreshHeader) header = v;
            else if (v instanceof RefreshFooter) footer = v;
            else content = v;
        }
        Context c = getContext();
        if (header == null) {
            header = (View) (headerCreater != null ? headerCreater.createRefreshHeader(c, this) : new ClassicsHeader(c));
            addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (footer == null) {
            footer = (View) (footerCreater != null ? footerCreater.createRefreshFooter(c, this) : new ClassicsFooter(c));
            addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        // Only a TextView header gets the first two colours, as background and text, and the
        // footer keeps its own, unlike SmartRefreshLayout, which passes the colours to both.
        if (colorIds != null && colorIds.length > 1 && header instanceof TextView) {
            header.setBackgroundColor(ContextCompat.getColor(c, colorIds[0]));
            ((TextView) header).setTextColor(ContextCompat.getColor(c, colorIds[1]));
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            measureChild(v, widthSpec, v == content ? heightSpec : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
        setMeasuredDimension(resolveSize(content == null ? 0 : content.getMeasuredWidth(), widthSpec),
                resolveSize(content == null ? 0 : content.getMeasuredHeight(), heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = r - l, h = b - t;
        if (content != null) content.layout(0, offset, w, h + offset);
        header.layout(0, offset - header.getMeasuredHeight(), w, offset);
        footer.layout(0, h + offset, w, h + offset + footer.getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) downY = e.getY();
        if (e.getActionMasked() != MotionEvent.ACTION_MOVE || refreshing || loading) return false;
        float dy = e.getY() - downY;
        int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        return dy > slop && !canScroll(content, -1) || dy < -slop && !canScroll(content, 1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (refreshing || loading) return false;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int y = (int) ((e.getY() - downY) / 2);
                moveTo(y > 0 && canScroll(content, -1) || y < 0 && canScroll(content, 1) ? 0 : y);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (offset > 0 && offset >= header.getHeight()) {
                    refreshing = true;
                    moveTo(header.getHeight());
                    if (listener != null) listener.onRefresh(this);
                } else if (offset < 0 && -offset >= footer.getHeight()) {
                    loading = true;
                    moveTo(-footer.getHeight());
                    if (listener != null) listener.onLoadmore(this);
                } else {
                    moveTo(0);
                }
        }
        return true;
    }

    /**
     * Every move, whether drag or release, jumps straight to its offset; SmartRefreshLayout
     * animates its rebounds and settling.
     */
    private void moveTo(int y) {
        int d = y - offset;
        offset = y;
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).offsetTopAndBottom(d);
        invalidate();
    }

    private static boolean canScroll(View v, int direction) {
        if (v == null || v.getVisibility() != VISIBLE) return false;
        if (v.canScrollVertically(direction)) return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                if (canScroll(((ViewGroup) v).getChildAt(i), direction)) return true;
        return false;
    }
}
