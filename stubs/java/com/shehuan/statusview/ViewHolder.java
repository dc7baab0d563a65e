// Stand-in for StatusView's ViewHolder: gives access to a status layout's views.
package com.shehuan.statusview;

import android.view.View;

public class ViewHolder {
    private final View root;

    ViewHolder(View root) {
        this.root = root;
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        root.findViewById(viewId).setOnClickListener(listener);
    }
}
