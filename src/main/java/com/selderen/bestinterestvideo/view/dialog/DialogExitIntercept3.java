/*
 * Shows a fixed prompt from its layout with no data: confirm calls the listener and then closes,
 * and close only closes. Unlike styles 1 and 2, it is a plain Dialog and sets up its own window in
 * onCreate.
 */
package com.selderen.bestinterestvideo.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.selderen.bestinterestvideo.R;

/**
 *  退出挽留弹窗 (style 3): points teaser
 */
public class DialogExitIntercept3 extends Dialog {

    @BindView(R.id.sureTv)
    TextView sureTv;
    @BindView(R.id.closeTv)
    TextView closeTv;

    private Context context;
    ExitIntercept3Listener listener;

    public DialogExitIntercept3(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogWindow.setUp(this, context, R.layout.dialog_exit_intercept3);
        sureTv.setOnClickListener(v -> {
            // The listener is used without a check, so setExitIntercept3Listener must run before
            // the tap; dismiss follows once it returns.
            listener.sure();
            dismiss();
        });
        closeTv.setOnClickListener(v -> dismiss());
    }

    public void setExitIntercept3Listener(ExitIntercept3Listener listener) {
        this.listener = listener;
    }

    public interface ExitIntercept3Listener {
        void sure();
    }
}
