/*
 * Reward dialog for new users: DialogAlert supplies the dialog with this layout, and the sure hook
 * passes the confirm tap on to the listener.
 */
package com.selderen.bestinterestvideo.view.dialog;

import android.content.Context;

import com.selderen.bestinterestvideo.R;
import com.selderen.bestinterestvideo.bean.FragmentAlertSubBean;

/**
 *  新人奖励弹窗
 */
public class DialogFirstEnter extends DialogAlert {

    FirstEnterListener listener;

    public DialogFirstEnter(Context context, FragmentAlertSubBean alertSubBean) {
        super(context, alertSubBean, R.layout.dialog_first_enter);
    }

    @Override
    void sure() {
        // The listener is used without a null check, so setFirstEnterListener must be called
        // before this hook can fire.
        listener.sure();
    }

    public void setFirstEnterListener(FirstEnterListener listener) {
        this.listener = listener;
    }

    public interface FirstEnterListener {
        void sure();
    }
}
