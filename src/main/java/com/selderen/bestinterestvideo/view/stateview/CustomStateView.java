/*
 * Static helpers that switch a StatusView from its content to a custom empty layout or a
 * network-error layout. Each registers the layout and a convert listener under one integer key and
 * then shows that same key, so the three calls must use matching keys. Both return without doing
 * anything when the StatusView is null.
 */
package com.selderen.bestinterestvideo.view.stateview;

import android.view.View;

import com.selderen.bestinterestvideo.R;
import com.selderen.bestinterestvideo.listener.StateViewEmptyListener;
import com.selderen.bestinterestvideo.listener.StateViewNoNetListener;
import com.shehuan.statusview.StatusView;
import com.shehuan.statusview.StatusViewConvertListener;
import com.shehuan.statusview.ViewHolder;

public class CustomStateView {

    public static void showEmptyView(final StatusView extendedStatusView, final StateViewEmptyListener listener) {
        if (extendedStatusView == null) return;
        //设置自定义的空内容视图
        extendedStatusView.setStatusView(6, R.layout.layout_empty_content);
        // The convert callback leaves the empty layout as inflated and adds no handlers.
        extendedStatusView.setOnStatusViewConvertListener(6, new StatusViewConvertListener() {
            @Override
            public void onConvert(final ViewHolder holder) {
            }
        });

        extendedStatusView.showStatusView(6);//动态展示空内容视图
    }

    public static void showNetWorkView(final StatusView extendedStatusView, final StateViewNoNetListener listener) {
        if (extendedStatusView == null) return;
        //设置自定义的网络异常视图
        extendedStatusView.setStatusView(5, R.layout.layout_empty_network);
        extendedStatusView.setOnStatusViewConvertListener(5, new StatusViewConvertListener() {
            @Override
            public void onConvert(final ViewHolder holder) {
                // Tapping networkLayout restores the content view first and then calls
                // onRetryNetwork; with a null listener the tap only restores the content.
                holder.setOnClickListener(R.id.networkLayout, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        extendedStatusView.showContentView();//点击需要重试的按钮时，动态切换不可见
                        if (listener != null)
                            listener.onRetryNetwork();
                    }
                });
            }
        });
        extendedStatusView.showStatusView(5);//动态展示网络的异常视图
    }
}
