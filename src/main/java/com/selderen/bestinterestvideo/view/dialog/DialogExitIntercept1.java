/*
 * A DialogAlert built with the style 1 layout and the given alert data, whose sure() passes
 * straight to the listener set through setExitIntercept1Listener.
 */
package com.selderen.bestinterestvideo.view.dialog;

import android.content.Context;

import com.selderen.bestinterestvideo.R;
import com.selderen.bestinterestvideo.bean.FragmentAlertSubBean;

/**
 *  退出挽留弹窗 (style 1)
 */
public class DialogExitIntercept1 extends DialogAlert {

    ExitIntercept1Listener listener;

    public DialogExitIntercept1(Context context, FragmentAlertSubBean alertSubBean) {
        super(context, alertSubBean, R.layout.dialog_exit_intercept1);
    }

    @Override
    void sure() {
        // There is no null check here, so the listener must be set before sure() runs.
        listener.sure();
    }

    public void setExitIntercept1Listener(ExitIntercept1Listener listener) {
        this.listener = listener;
    }

    public interface ExitIntercept1Listener {
        void sure();
    }
}
