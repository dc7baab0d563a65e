/*
 * Prompt to bind WeChat. The login button only reports to the listener and leaves the dialog open,
 * and the close button dismisses it.
 */
package com.selderen.bestinterestvideo.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.selderen.bestinterestvideo.R;

/**
 *  绑定微信提示弹窗 (the caller dismisses it on toLogin)
 */
public class DialogLogin extends Dialog {

    @BindView(R.id.loginTv)
    TextView loginTv;
    @BindView(R.id.closeTv)
    TextView closeTv;

    private Context context;
    DialogLoginListener listener;

    public DialogLogin(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogWindow.setUp(this, context, R.layout.dialog_login);
        // The listener is called without a null check, so setDialogLoginListener has to run before
        // the user can tap.
        loginTv.setOnClickListener(v -> listener.toLogin());
        closeTv.setOnClickListener(v -> dismiss());
    }

    public void setDialogLoginListener(DialogLoginListener listener) {
        this.listener = listener;
    }

    public interface DialogLoginListener {
        void toLogin();
    }
}
