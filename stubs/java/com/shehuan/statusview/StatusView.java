// Stand-in for StatusView (com.shehuan.statusview): wraps a content view and swaps it for status layouts (empty, error, ...) and back.
package com.shehuan.statusview;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class StatusView extends FrameLayout {
    private final SparseIntArray layouts = new SparseIntArray();
    private final SparseArray<View> views = new SparseArray<>();
    private final SparseArray<StatusViewConvertListener> converters = new SparseArray<>();
    private View content;

    public StatusView(Context context) {
        super(context);
    }

    public static StatusView init(Activity activity, int viewId) {
        View v = activity.findViewById(viewId);
        ViewGroup parent = (ViewGroup) v.getParent();
        int index = parent.indexOfChild(v);
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        parent.removeViewAt(index);
        StatusView sv = new StatusView(activity);
        sv.content = v;
        sv.addView(v, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        parent.addView(sv, index, lp);
        return sv;
    }

    public void setStatusView(int status, int layoutRes) {
        layouts.put(status, layoutRes);
        View old = views.get(status);
        if (old != null) removeView(old);
        views.remove(status);
    }

    public void setOnStatusViewConvertListener(int status, StatusViewConvertListener listener) {
        converters.put(status, listener);
    }

    public void showStatusView(int status) {
        View v = views.get(status);
        if (v == null) {
            v = LayoutInflater.from(getContext()).inflate(layouts.get(status), this, false);
            addView(v);
            views.put(status, v);
            StatusViewConvertListener listener = converters.get(status);
            if (listener != null) listener.onConvert(new ViewHolder(v));
        }
        showOnly(v);
    }

    public void showContentView() {
        showOnly(content);
    }

    private void showOnly(View shown) {
        for (int i = 0; i < getChildCount(); i++)
            getChildAt(i).setVisibility(getChildAt(i) == shown ? VISIBLE : GONE);
    }
}
