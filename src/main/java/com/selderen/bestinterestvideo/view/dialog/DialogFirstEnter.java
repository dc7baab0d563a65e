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
 *  新人奖励弹窗
 */
public class DialogFirstEnter extends Dialog {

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

    private Context context;
    FragmentAlertSubBean alertSubBean;
    FirstEnterListener listener;

    public DialogFirstEnter(Context context, FragmentAlertSubBean alertSubBean) {
        super(context);
        this.context = context;
        this.alertSubBean = alertSubBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogWindow.setUp(this, context, R.layout.dialog_first_enter);
        titleTv.setText(alertSubBean.title);
        contentTv.setText(alertSubBean.content);
        Glide.with(context).load(alertSubBean.image).into(picImg);
        sureTv.setOnClickListener(v -> {
            listener.sure();
            dismiss();
        });
        closeTv.setOnClickListener(v -> dismiss());
    }

    public void setFirstEnterListener(FirstEnterListener listener) {
        this.listener = listener;
    }

    public interface FirstEnterListener {
        void sure();
    }
}
