/*
 * Shows one blind box: its title, its image loaded with Glide, today's remaining count, an open
 * button that calls the listener and a close button. Data goes through setBlindBoxBean, which
 * onCreate also calls, so the constructor's bean and any later bean take the same path. The open
 * click does not dismiss, so the listener's owner can pass new data while the dialog is showing.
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
import com.selderen.bestinterestvideo.bean.BlindBoxBean;

/**
 *  盲盒弹窗 (reused; stays open after opening so the refreshed count shows)
 */
public class DialogBlindBox extends Dialog {

    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.boxImg)
    ImageView boxImg;
    @BindView(R.id.surplusTv)
    TextView surplusTv;
    @BindView(R.id.openTv)
    TextView openTv;
    @BindView(R.id.closeTv)
    TextView closeTv;

    private Context context;
    BlindBoxBean blindBoxBean;
    BlindBoxListener listener;

    public DialogBlindBox(Context context, BlindBoxBean blindBoxBean) {
        super(context);
        this.context = context;
        this.blindBoxBean = blindBoxBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogWindow.setUp(this, context, R.layout.dialog_blind_box);
        // The listener is called without a null check, so setBlindBoxListener must run before the
        // first tap.
        openTv.setOnClickListener(v -> listener.openBlindBox());
        closeTv.setOnClickListener(v -> dismiss());
        setBlindBoxBean(blindBoxBean);
    }

    /** Keeps the data, shown at once if the dialog has been created, else on its first show. */
    public void setBlindBoxBean(BlindBoxBean blindBoxBean) {
        this.blindBoxBean = blindBoxBean;
        // titleTv stays null until onCreate binds the views, so it marks whether the dialog has
        // been created; a null bean leaves the shown views as they were.
        if (titleTv == null || blindBoxBean == null) {
            return;
        }
        titleTv.setText(blindBoxBean.title);
        Glide.with(context).load(blindBoxBean.image).into(boxImg);
        // Example: surplus_number 3 gives "今日剩余次数：3".
        surplusTv.setText("今日剩余次数：" + blindBoxBean.surplus_number);
    }

    public void setBlindBoxListener(BlindBoxListener listener) {
        this.listener = listener;
    }

    public interface BlindBoxListener {
        void openBlindBox();
    }
}
