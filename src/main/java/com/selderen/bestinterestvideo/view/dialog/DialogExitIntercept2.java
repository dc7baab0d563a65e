/*
 * A DialogAlert built with the style 2 layout and the given alert data, whose sure() passes
 * straight to the listener set through setDebrisAlertListener.
 */
package com.selderen.bestinterestvideo.view.dialog;

import android.content.Context;

import com.selderen.bestinterestvideo.R;
import com.selderen.bestinterestvideo.bean.FragmentAlertSubBean;

/**
 *  退出挽留弹窗 (style 2, once a day)
 */
public class DialogExitIntercept2 extends DialogAlert {

    DebrisAlertListener listener;

    public DialogExitIntercept2(Context context, FragmentAlertSubBean alertSubBean) {
        super(context, alertSubBean, R.layout.dialog_exit_intercept2);
    }

    @Override
    void sure() {
        // There is no null check here, so the listener must be set before sure() runs.
        listener.sure();
    }

    public void setDebrisAlertListener(DebrisAlertListener listener) {
        this.listener = listener;
    }

    public interface DebrisAlertListener {
        void sure();
    }
}
