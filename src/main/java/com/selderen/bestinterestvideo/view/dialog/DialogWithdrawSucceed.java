/*
 * Shows the result of a withdrawal from a VideoWdApplyBean (amount, title, remaining count)
 * together with a countdown that ticks once per second. init copies applyBean.countdown into the
 * countdown field, draws it with setTime and schedules runnable on the shared handler; each run
 * decrements, redraws and reposts itself while the count stays positive. Tapping sureTv starts
 * MainBranchActivity, removes pending ticks and dismisses the dialog. onStop also removes pending
 * ticks, so the chain stops however the dialog closes.
 */
package com.selderen.bestinterestvideo.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selderen.bestinterestvideo.R;
import com.selderen.bestinterestvideo.activity.main.MainBranchActivity;
import com.selderen.bestinterestvideo.bean.VideoWdApplyBean;
import com.selderen.bestinterestvideo.util.CountDownUtils;

/**
 *  提现成功弹窗
 */

public class DialogWithdrawSucceed extends Dialog {

    @BindView(R.id.sureTv)
    TextView sureTv;
    @BindView(R.id.moneyTv)
    TextView moneyTv;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.countdownTv)
    TextView countdownTv;
    @BindView(R.id.numberTv)
    TextView numberTv;

    private Context context;
    VideoWdApplyBean applyBean;

    public DialogWithdrawSucceed(Context context, VideoWdApplyBean applyBean) {
        super(context);
        this.context = context;
        this.applyBean = applyBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }


    public void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_withdraw_succeed, null);
        setContentView(view);
        ButterKnife.bind(this, view);

        countdown = applyBean.countdown;

        moneyTv.setText(applyBean.amount);
        titleTv.setText(applyBean.title);
        numberTv.setText("剩余：" + applyBean.number + "台");

        countdown = applyBean.countdown;
        // Clearing any pending tick before posting keeps a repeated init from running two chains
        // that would count down twice as fast.
        handler.removeCallbacks(runnable);
        // A zero or negative countdown leaves countdownTv untouched and schedules nothing.
        if (countdown > 0) {
            setTime();
            handler.postDelayed(runnable, 1000);

        }


        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the dialog's context with no extra Intent flags; the pending ticks are
                // removed before dismiss.
                context.startActivity(new Intent(context, MainBranchActivity.class));
                if (handler != null) {
                    handler.removeCallbacks(runnable);

                }
                dismiss();
            }
        });

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        DisplayMetrics dMetrics = context.getResources().getDisplayMetrics();
        layoutParams.width = dMetrics.widthPixels;
        window.setAttributes(layoutParams);
        layoutParams.dimAmount = 0.8f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * A dialog closed by back or an outside tap stops its countdown too.
     */
    @Override
    protected void onStop() {
        super.onStop();
        handler.removeCallbacks(runnable);
    }

    /**
     * Created with the dialog, on the looper of the constructing thread; init, the runnable, the
     * sureTv handler and onStop all share it.
     */
    Handler handler = new Handler();

    /**
     * Remaining count, lowered by one per tick and formatted by CountDownUtils.formatLongToTime.
     */
    int countdown;


    // Ticks the countdown once per second until it reaches zero
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Example: starting at 3, init shows 3, then the ticks show 2, 1 and 0 one second
            // apart, and the chain stops after 0 because nothing is reposted.
            countdown--;
            setTime();
            if (countdown > 0) {
                handler.postDelayed(this, 1000);
            } else {
                if (countdown == 0) {
                }
            }
        }
    };

    public void setTime() {
        // Skips the redraw if unbind has cleared the field before a late tick runs.
        if (countdownTv != null) {
            countdownTv.setText("奖励倒计时：" + CountDownUtils.formatLongToTime(countdown));
        }

    }

}
