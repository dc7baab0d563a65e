// Stand-in for MagicIndicator's CommonNavigator: one title view per adapter item in a horizontally scrolling row.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class CommonNavigator extends HorizontalScrollView {
    private final LinearLayout row;
    private boolean pivotScroll;
    private int selected = -1;
    private float lastScroll;

    public CommonNavigator(Context context) {
        super(context);
        setHorizontalScrollBarEnabled(false);
        row = new LinearLayout(context);
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setEnablePivotScroll(boolean enable) {
        pivotScroll = enable;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        row.removeAllViews();
        selected = -1;
        // Titles are built once per call and getIndicator is never asked, so no indicator is
        // drawn; CommonNavigator draws the adapter's indicator and rebuilds on
        // notifyDataSetChanged.
        int n = adapter.getCount();
        for (int i = 0; i < n; i++) {
            IPagerTitleView title = adapter.getTitleView(getContext(), i);
            row.addView((View) title, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            title.onDeselected(i, n);
        }
        onPageSelected(0);
    }

    public void onPageSelected(int position) {
        int n = row.getChildCount();
        if (position == selected || position < 0 || position >= n) return;
        if (selected >= 0 && selected < n) title(selected).onDeselected(selected, n);
        selected = position;
        title(position).onSelected(position, n);
        final View v = row.getChildAt(position);
        if (pivotScroll) post(() -> smoothScrollTo(v.getLeft() + v.getWidth() / 2 - getWidth() / 2, 0));
    }

    public void onPageScrolled(int position, float offset) {
        int n = row.getChildCount();
        boolean leftToRight = position + offset >= lastScroll;
        lastScroll = position + offset;
        if (offset == 0 || position + 1 >= n) return;
        if (leftToRight) {
            title(position).onLeave(position, n, offset, true);
            title(position + 1).onEnter(position + 1, n, offset, true);
        } else {
            title(position + 1).onLeave(position + 1, n, 1 - offset, false);
            title(position).onEnter(position, n, 1 - offset, false);
        }
    }

    private IPagerTitleView title(int i) {
        return (IPagerTitleView) row.getChildAt(i);
    }
}
