/*
 * Withdrawal gift-bag dialog that shows the title, amount and remaining number from
 * VideoWdApplyBean and counts the reward time down once per second. onCreate copies the bean's
 * countdown into a field and, if it is positive, posts runnable to the handler. Each tick
 * decrements the field, writes it through setTime and reposts itself until the field reaches zero.
 * The sure button cancels any pending tick before dismissing.
 */
package com.selderen.bestinterestvideo.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import butterknife.BindView;

import com.selderen.bestinterestvideo.R;
import com.selderen.bestinterestvideo.bean.VideoWdApplyBean;
import com.selderen.bestinterestvideo.util.CountDownUtils;

/**
 *  提现礼包弹窗
 */
public class DialogGiftBag extends Dialog {

    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.moneyTv)
    TextView moneyTv;
    @BindView(R.id.numberTv)
    TextView numberTv;
    @BindView(R.id.countdownTv)
    TextView countdownTv;
    @BindView(R.id.sureTv)
    TextView sureTv;

    private Context context;
    VideoWdApplyBean applyBean;
    /**
     * Made with the Looper of the thread that builds the dialog, so the ticks run on that thread.
     */
    Handler handler = new Handler();
    /**
     * Seconds left. It is set from the bean in onCreate and lowered only by runnable.
     */
    int countdown;

    public DialogGiftBag(Context context, VideoWdApplyBean applyBean) {
        super(context);
        this.context = context;
        this.applyBean = applyBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogWindow.setUp(this, context, R.layout.dialog_gift_bag);
        titleTv.setText(applyBean.title);
        moneyTv.setText(applyBean.amount);
        numberTv.setText("剩余：" + applyBean.number + "份");
        countdown = applyBean.countdown;
        // Drops a tick left from an earlier onCreate so that two chains never count down the same
        // field.
        handler.removeCallbacks(runnable);
        if (countdown > 0) {
            setTime();
            // Example: countdown 3 shows 3 now, then 2, 1 and 0 at one-second steps. After 0
            // nothing is reposted. A start value of 0 or less shows no time at all.
            handler.postDelayed(runnable, 1000);
        }
        sureTv.setOnClickListener(v -> {
            handler.removeCallbacks(runnable);
            dismiss();
        });
    }

    // Ticks the countdown once per second until it reaches zero
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            countdown--;
            setTime();
            if (countdown > 0) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    void setTime() {
        // Skips the text update while countdownTv is null, for example after unbind has cleared
        // it.
        if (countdownTv != null) {
            countdownTv.setText("奖励倒计时：" + CountDownUtils.formatLongToTime(countdown));
        }
    }
}
