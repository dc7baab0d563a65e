/*
 * Dialog for a seven-day sign-in plus a timed online reward. onCreate builds one cell per day from
 * SignInfoBean.list, labels the sign button from day_is_complete and wires the buttons to the
 * listener, then passes the stored reward to setOnlineRewardBean. That method can be called before
 * or after creation. It always cancels the running countdown, and once the views exist it shows
 * the reward block and starts a new countdown. Through setTime, the get button is enabled only
 * when the count is at or below zero. dismiss cancels any pending tick.
 */
package com.selderen.bestinterestvideo.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selderen.bestinterestvideo.R;
import com.selderen.bestinterestvideo.bean.OnlineRewardBean;
import com.selderen.bestinterestvideo.bean.SignInfoBean;
import com.selderen.bestinterestvideo.bean.SignInfoListBean;
import com.selderen.bestinterestvideo.util.CountDownUtils;

/**
 *  七日签到弹窗, with the online reward (claimable by video when its countdown has run out)
 */
public class DialogSevenSign extends Dialog {

    @BindView(R.id.daysLayout)
    LinearLayout daysLayout;
    @BindView(R.id.sureTv)
    TextView sureTv;
    @BindView(R.id.onlineLayout)
    LinearLayout onlineLayout;
    @BindView(R.id.onlineTitleTv)
    TextView onlineTitleTv;
    @BindView(R.id.getTv)
    TextView getTv;
    @BindView(R.id.closeTv)
    TextView closeTv;

    private Context context;
    SignInfoBean signInfoBean;
    OnlineRewardBean onlineRewardBean;
    SevenSignListener listener;
    /**
     * Made with the constructing thread's Looper. Posting, reposting and the cancel in dismiss all
     * use this one handler.
     */
    Handler handler = new Handler();
    /**
     * Seconds until the reward can be claimed. It is set from the bean and lowered only by
     * runnable.
     */
    int countdown;

    public DialogSevenSign(Context context, SignInfoBean signInfoBean) {
        super(context);
        this.context = context;
        this.signInfoBean = signInfoBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogWindow.setUp(this, context, R.layout.dialog_seven_sign);
        // The list is iterated without a null check, so signInfoBean and its list must be
        // non-null.
        for (SignInfoListBean day : signInfoBean.list) {
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(11);
            // Padding and margins are raw pixels; setTextSize(11) is in sp.
            cell.setPadding(0, 12, 0, 12);
            cell.setTextColor(context.getResources().getColor(R.color.FF333333));
            // Completion takes priority over today: is_complete 1 gives "已签" on grey, is_day 1
            // gives "今日" on yellow, and anything else gives "未签" with dialog_cell.
            cell.setText("第" + day.day + "天\n" + day.title + "\n" + (1 == day.is_complete ? "已签" : 1 == day.is_day ? "今日" : "未签"));
            cell.setBackgroundResource(1 == day.is_complete ? R.color.B3B3B3 : 1 == day.is_day ? R.color.FEFD8A : R.color.dialog_cell);
            // Width 0 with weight 1 splits the row evenly; seven days each get a seventh of the
            // width, less 2 px on each side.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            layoutParams.setMargins(2, 0, 2, 0);
            daysLayout.addView(cell, layoutParams);
        }
        sureTv.setText(1 == signInfoBean.day_is_complete ? "今日已签到" : "立即签到");
        // Signing closes this dialog; the caller shows the new state afterwards.
        sureTv.setOnClickListener(v -> {
            // The listener is always told the current status. When today is already signed, the
            // dialog stays open after the tap.
            listener.sure(signInfoBean.day_is_complete, signInfoBean.task_id, signInfoBean.number);
            if (1 != signInfoBean.day_is_complete) {
                dismiss();
            }
        });
        // Passes the unique value of whichever reward bean is stored at tap time.
        getTv.setOnClickListener(v -> listener.toGet(onlineRewardBean.unique));
        closeTv.setOnClickListener(v -> {
            // The listener hears about the cancel before the dialog is dismissed.
            listener.cancle();
            dismiss();
        });
        // Applies a reward stored before onCreate. If none was set, the null check returns early
        // and onlineLayout keeps its layout visibility.
        setOnlineRewardBean(onlineRewardBean);
    }

    /** Keeps the data, shown at once if the dialog has been created, else on its first show. */
    public void setOnlineRewardBean(OnlineRewardBean onlineRewardBean) {
        this.onlineRewardBean = onlineRewardBean;
        // Cancelling first means a new bean never leaves two chains ticking. Passing null stops
        // the countdown but leaves the reward block visible.
        handler.removeCallbacks(runnable);
        // getTv stays null until the bindings are made, so an earlier call only stores the bean.
        if (getTv == null || onlineRewardBean == null) {
            return;
        }
        onlineLayout.setVisibility(View.VISIBLE);
        onlineTitleTv.setText(onlineRewardBean.title);
        countdown = onlineRewardBean.countdown;
        setTime();
        // Example: countdown 65 shows the formatted time now and ticks down to 0 about 65 seconds
        // later. A start value of 0 or less enables the button at once and never calls cuntdown.
        if (countdown > 0) {
            handler.postDelayed(runnable, 1000);
        }
    }

    // Ticks once per second; at zero the caller is asked to fetch the reward state again.
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            countdown--;
            setTime();
            if (countdown > 0) {
                handler.postDelayed(this, 1000);
            } else if (listener != null) {
                // Reached only when a positive count ticks down to zero, and only if a listener is
                // set.
                listener.cuntdown();
            }
        }
    };

    void setTime() {
        if (getTv == null) {
            return;
        }
        // Enabled only at zero or below, so getTv's click handler cannot run while time remains.
        getTv.setEnabled(countdown <= 0);
        getTv.setText(countdown > 0 ? CountDownUtils.formatLongToTime(countdown) + " 后可领取" : "看视频领取");
        getTv.setBackgroundResource(countdown > 0 ? R.color.B3B3B3 : R.color.normal_color);
    }

    @Override
    public void dismiss() {
        // Cancels any pending tick so that no countdown callback fires after dismissal.
        handler.removeCallbacks(runnable);
        super.dismiss();
    }

    public void setSevenSignListener(SevenSignListener listener) {
        this.listener = listener;
    }

    public interface SevenSignListener {
        void sure(int signStatus, String taskId, int number);

        void cancle();

        void cuntdown();

        void toGet(String unique);
    }
}
