/*
 * Privacy dialog with two links and cancel and confirm buttons. Each link opens its SnsConstants
 * url in CommentWebViewActivity and keeps the dialog open. Cancel and confirm each dismiss the
 * dialog first and then report to the listener.
 */
package com.selderen.bestinterestvideo.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.selderen.bestinterestvideo.R;
import com.selderen.bestinterestvideo.activity.CommentWebViewActivity;
import com.selderen.bestinterestvideo.constant.SnsConstants;

/**
 *  隐私政策说明弹窗 (first launch)
 */
public class DialogPrivacyExplain extends Dialog {

    @BindView(R.id.protocolTv)
    TextView protocolTv;
    @BindView(R.id.privacyTv)
    TextView privacyTv;
    @BindView(R.id.cancelTv)
    TextView cancelTv;
    @BindView(R.id.sureTv)
    TextView sureTv;

    private Context context;
    DialogPrivacyListener listener;

    public DialogPrivacyExplain(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogWindow.setUp(this, context, R.layout.dialog_privacy_explain);
        protocolTv.setOnClickListener(v -> toWeb(SnsConstants.USER_PROTOCOL));
        privacyTv.setOnClickListener(v -> toWeb(SnsConstants.USER_PRIVACY));
        // Dismissal comes before the callback, so whatever the listener does happens with this
        // dialog already gone. The listener must have been set before the tap.
        cancelTv.setOnClickListener(v -> {
            dismiss();
            listener.cancel();
        });
        sureTv.setOnClickListener(v -> {
            dismiss();
            listener.sure();
        });
    }

    void toWeb(String url) {
        // Uses the constructor's context and the same "url" extra that DialogGetBlindBox passes
        // for its web pages.
        context.startActivity(new Intent(context, CommentWebViewActivity.class).putExtra("url", url));
    }

    public void setDialogPrivacyListener(DialogPrivacyListener listener) {
        this.listener = listener;
    }

    public interface DialogPrivacyListener {
        void cancel();

        void sure();
    }
}
