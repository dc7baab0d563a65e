/*
 * Version-update dialog that shows the new version and its description from VersionBean. Its
 * single button reports to the listener without dismissing, and no close button is wired here, so
 * closing the dialog is left to the caller.
 */
package com.selderen.bestinterestvideo.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.selderen.bestinterestvideo.R;
import com.selderen.bestinterestvideo.bean.VersionBean;

/**
 *  版本更新弹窗
 */
public class DialogUploadVersion extends Dialog {

    @BindView(R.id.versionTv)
    TextView versionTv;
    @BindView(R.id.contentTv)
    TextView contentTv;
    @BindView(R.id.sureTv)
    TextView sureTv;

    private Context context;
    VersionBean versionBean;
    DialogUploadVersionListener listener;

    public DialogUploadVersion(Context context, VersionBean versionBean) {
        super(context);
        this.context = context;
        this.versionBean = versionBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound TextViews are read right after this call, so it must run first.
        DialogWindow.setUp(this, context, R.layout.dialog_upload_version);
        // Example: version "2.1" shows "发现新版本 2.1". A null version shows the word "null".
        versionTv.setText("发现新版本 " + versionBean.version);
        contentTv.setText(versionBean.version_des);
        // Stays open: the caller may first have to ask for the storage permission.
        sureTv.setOnClickListener(v -> listener.toUpload());
    }

    public void setDialogUploadVersionListener(DialogUploadVersionListener listener) {
        // Has to be set before the user taps sureTv, which calls the listener without a null
        // check.
        this.listener = listener;
    }

    public interface DialogUploadVersionListener {
        void toUpload();
    }
}
