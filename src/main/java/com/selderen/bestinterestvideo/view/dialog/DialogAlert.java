/*
 * Base class for package-private dialogs that fill the title, text and image from the bean once
 * the dialog is created. Subclasses pass a layout and implement sure, which runs on the action tap
 * before the dialog closes; the close tap only dismisses. The layout must hold views with all five
 * ids, because DialogAlert_ViewBinding looks each one up as required.
 */
package com.selderen.bestinterestvideo.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.selderen.bestinterestvideo.R;
import com.selderen.bestinterestvideo.bean.FragmentAlertSubBean;

/**
 * The server's alert (FragmentAlertSubBean: title, content, image) with one action and a close;
 * the new-user and exit-intercept dialogs differ only in their layout and listener.
 */
abstract class DialogAlert extends Dialog {

    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.contentTv)
    TextView contentTv;
    @BindView(R.id.picImg)
    ImageView picImg;
    @BindView(R.id.sureTv)
    TextView sureTv;
    @BindView(R.id.closeTv)
    TextView closeTv;

    private final Context context;
    private final FragmentAlertSubBean alertSubBean;
    private final int layoutId;

    DialogAlert(Context context, FragmentAlertSubBean alertSubBean, int layoutId) {
        super(context);
        this.context = context;
        this.alertSubBean = alertSubBean;
        this.layoutId = layoutId;
    }

    abstract void sure();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogWindow.setUp(this, context, layoutId);
        titleTv.setText(alertSubBean.title);
        contentTv.setText(alertSubBean.content);
        // Glide loads alertSubBean.image into picImg asynchronously, so the picture can appear
        // after the text.
        Glide.with(context).load(alertSubBean.image).into(picImg);
        sureTv.setOnClickListener(v -> {
            // sure() runs before dismiss, so the subclass acts while the dialog is still showing.
            sure();
            dismiss();
        });
        closeTv.setOnClickListener(v -> dismiss());
    }
}
