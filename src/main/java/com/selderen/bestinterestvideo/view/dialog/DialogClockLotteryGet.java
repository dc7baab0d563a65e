/*
 * Shows the finished streak and its prize: the picture, the streak text and the prize image and
 * text are drawn once in onCreate from the bean given to the constructor. The confirm button
 * passes the receive link to the listener and then closes. The bean is read without a null check,
 * so it must be non-null by the first show.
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
import com.selderen.bestinterestvideo.bean.QqcoinsIndexBean;

/**
 *  打卡完成、领取奖品弹窗
 */
public class DialogClockLotteryGet extends Dialog {

    @BindView(R.id.picImg)
    ImageView picImg;
    @BindView(R.id.dayTv)
    TextView dayTv;
    @BindView(R.id.awardImg)
    ImageView awardImg;
    @BindView(R.id.awardTv)
    TextView awardTv;
    @BindView(R.id.sureTv)
    TextView sureTv;
    @BindView(R.id.closeTv)
    TextView closeTv;

    private Context context;
    QqcoinsIndexBean bean;
    DialogClockGetListener listener;

    public DialogClockLotteryGet(Context context, QqcoinsIndexBean bean) {
        super(context);
        this.context = context;
        this.bean = bean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogWindow.setUp(this, context, R.layout.dialog_clock_lottery_get);
        Glide.with(context).load(bean.picPath).into(picImg);
        // Same format as the lottery dialog: day 7 and total_day 7 give "已连续打卡 7/7 天".
        dayTv.setText("已连续打卡 " + bean.day + "/" + bean.total_day + " 天");
        Glide.with(context).load(bean.award_image).into(awardImg);
        awardTv.setText(bean.award_text);
        sureTv.setOnClickListener(v -> {
            // The listener must be set before the tap because it is called without a check;
            // dismiss runs after it returns.
            listener.toReward(bean.receive_uri);
            dismiss();
        });
        closeTv.setOnClickListener(v -> dismiss());
    }

    public void setDialogClockGetListener(DialogClockGetListener listener) {
        this.listener = listener;
    }

    public interface DialogClockGetListener {
        void toReward(String url);
    }
}
