/*
 * Shows the daily check-in lottery: a picture, the streak and today's progress, the prize, a
 * check-in button whose state follows whether today is done, a reward link and a flipping list of
 * broadcasts. Data enters through setBean, which onCreate also calls, so it can be replaced while
 * the dialog is showing. startAnimation starts the pulse and the flipping, and the close button
 * stops both before dismissing. Both click handlers read the bean field at click time, so they
 * always use the latest data.
 */
package com.selderen.bestinterestvideo.view.dialog;

import android.animation.AnimatorSet;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.selderen.bestinterestvideo.R;
import com.selderen.bestinterestvideo.bean.DebrisBroadcastListBean;
import com.selderen.bestinterestvideo.bean.QqcoinsIndexBean;
import com.selderen.bestinterestvideo.util.AnimatorSetUtil;

import java.util.List;

/**
 *  打卡抽奖弹窗 (reused; new data replaces the shown one)
 */
public class DialogClockLottery extends Dialog {

    @BindView(R.id.picImg)
    ImageView picImg;
    @BindView(R.id.dayTv)
    TextView dayTv;
    @BindView(R.id.progressTv)
    TextView progressTv;
    @BindView(R.id.awardImg)
    ImageView awardImg;
    @BindView(R.id.awardTv)
    TextView awardTv;
    @BindView(R.id.viewFlipper)
    ViewFlipper viewFlipper;
    @BindView(R.id.sureTv)
    TextView sureTv;
    @BindView(R.id.rewardTv)
    TextView rewardTv;
    @BindView(R.id.closeTv)
    TextView closeTv;

    private Context context;
    QqcoinsIndexBean bean;
    DialogClockListener listener;
    /**
     * Held so that a new startAnimation call or the close button can cancel the running pulse; it
     * stays null until startAnimation first runs.
     */
    AnimatorSet animatorSet;

    public DialogClockLottery(Context context, QqcoinsIndexBean bean) {
        super(context);
        this.context = context;
        this.bean = bean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogWindow.setUp(this, context, R.layout.dialog_clock_lottery);
        // The task is run with the streak's task id and its number, as the other task starts do.
        sureTv.setOnClickListener(v -> listener.sure(bean.task_id, bean.number));
        // Tapping reward leaves the dialog open; only close dismisses it.
        rewardTv.setOnClickListener(v -> listener.toReward(bean.receive_uri));
        closeTv.setOnClickListener(v -> {
            // The pulse is cancelled and the flipping stopped before dismiss; animatorSet is still
            // null if startAnimation was never called.
            if (animatorSet != null) {
                animatorSet.cancel();
            }
            viewFlipper.stopFlipping();
            dismiss();
        });
        setBean(bean);
    }

    /** Keeps the data, shown at once if the dialog has been created, else on its first show. */
    public void setBean(QqcoinsIndexBean bean) {
        this.bean = bean;
        // sureTv is null until onCreate binds the views, so data set before the first show is only
        // stored here and is drawn when onCreate calls setBean.
        if (sureTv == null || bean == null) {
            return;
        }
        Glide.with(context).load(bean.picPath).into(picImg);
        // Example: day 3 and total_day 7 give "已连续打卡 3/7 天"; progressTv shows
        // curr_number/total_number the same way.
        dayTv.setText("已连续打卡 " + bean.day + "/" + bean.total_day + " 天");
        progressTv.setText("今日进度 " + bean.curr_number + "/" + bean.total_number);
        Glide.with(context).load(bean.award_image).into(awardImg);
        awardTv.setText(bean.award_text);
        // Only a day_is_complete of 1 counts as done: the button then shows the done text, is
        // disabled and turns grey, while any other value keeps it enabled with the normal colour.
        sureTv.setText(1 == bean.day_is_complete ? "今日已完成" : "去打卡");
        sureTv.setEnabled(1 != bean.day_is_complete);
        sureTv.setBackgroundResource(1 == bean.day_is_complete ? R.color.B3B3B3 : R.color.normal_color);
        // Old broadcast rows are dropped first so a repeated setBean does not add to them; with
        // null broadcasts the flipper stays empty.
        viewFlipper.removeAllViews();
        if (bean.broadcasts == null) {
            return;
        }
        for (DebrisBroadcastListBean broadcast : bean.broadcasts) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_debris_view_flipper, viewFlipper, false);
            ImageView userIcon = view.findViewById(R.id.userIcon);
            // An empty or null avatar hides the icon instead of loading it.
            if (TextUtils.isEmpty(broadcast.avatar)) {
                userIcon.setVisibility(View.GONE);
            } else {
                Glide.with(context).load(broadcast.avatar).into(userIcon);
            }
            // bolds are inclusive [first, last] pairs; pairs past the text are skipped.
            SpannableString text = new SpannableString(broadcast.desc);
            if (broadcast.bolds != null) {
                for (List<Integer> pair : broadcast.bolds) {
                    // Example: desc "abcdefg" with pair [2, 4] colours "cde" through a span from 2
                    // to 5, while pair [2, 7] is skipped because 7 is not below the length 7. A
                    // pair with fewer than two numbers is skipped too.
                    if (pair != null && pair.size() > 1 && pair.get(1) < text.length()) {
                        text.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.FF3F37)),
                                pair.get(0), pair.get(1) + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }
            }
            ((TextView) view.findViewById(R.id.describeTv)).setText(text);
            viewFlipper.addView(view);
        }
    }

    /** Starts the button pulse and the broadcast flipping; called right after show(). */
    public void startAnimation() {
        // A previous set is cancelled first so repeated calls do not leave two pulses running. The
        // method uses sureTv and viewFlipper without a check, so it needs the views bound by
        // onCreate.
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        animatorSet = new AnimatorSet();
        AnimatorSetUtil.setAnimatorView(animatorSet, sureTv, 0.97f, 0.97f, 400);
        viewFlipper.startFlipping();
    }

    public void setDialogClockListener(DialogClockListener listener) {
        this.listener = listener;
    }

    public interface DialogClockListener {
        void sure(String taskId, int taskType);

        void toReward(String url);
    }
}
