/*
 * Shows a reward amount and description taken from the launching intent, then plays a burst of
 * flying images before closing itself. A Handler loop adds one image every 130 ms, and each image
 * is animated up and to the left over 1000 ms. After the twentieth image the activity finishes.
 */
package com.selderen.bestinterestvideo.video;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selderen.bestinterestvideo.R;
import com.selderen.bestinterestvideo.base.BaseActivity;
import com.selderen.bestinterestvideo.bean.QqCionsExtraVideoBean;
import com.selderen.bestinterestvideo.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class VideoMoneyActivity extends BaseActivity {
    private static final int TO_TRANSLATION = 1000;
    /**
     * Read from the intent extra "extraVideoBean"; it stays null if the extra is absent.
     */
    QqCionsExtraVideoBean extraVideoBean;
    @BindView(R.id.moneyTv)
    TextView moneyTv;
    @BindView(R.id.describeTv)
    TextView describeTv;
    @BindView(R.id.contentLayout)
    RelativeLayout contentLayout;
    @BindView(R.id.layout)
    LinearLayout layout;
    int[] location = new int[2];
    int transHeight;
    int transWidth;
    /**
     * Counts down the images still to spawn, and is reset to 20 just before finish.
     */
    int recycleNum = 20;


    @Override
    protected void initView() {
        extraVideoBean = (QqCionsExtraVideoBean) getIntent().getSerializableExtra("extraVideoBean");
        // Targets are half the screen size minus fixed offsets, negated so images move up and
        // left. On a 1920 by 1080 screen, transHeight = -(960 - 70) = -890 and transWidth = -(540
        // - 62) = -478. The 70 and 62 are subtracted as they stand, with no dp2px conversion.
        transHeight = -(DisplayUtil.getScreenHeightPixels(this) / 2 - 70);
        transWidth = -(DisplayUtil.getScreenWidthPixels(this) / 2 - 62);
        // Without the extra, both texts keep whatever the layout sets.
        if (extraVideoBean != null) {
            moneyTv.setText(extraVideoBean.amount);
            describeTv.setText(extraVideoBean.desc);
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case TO_TRANSLATION:
                    // Each message adds one image. Starting at 20, the count reaches 0 on the
                    // twentieth message, which finishes the activity about 19 × 130 = 2470 ms
                    // after the first, while the last images are still moving.
                    floatAnim(1000, 1000);
                    recycleNum--;
                    if (recycleNum <= 0) {
                        recycleNum = 20;
                        finish();
                    } else {
                        mHandler.sendEmptyMessageDelayed(TO_TRANSLATION, 130);
                    }
                    break;
                default:
                    break;
            }
            // Returning false lets Handler.handleMessage run as well, and for a plain Handler that
            // does nothing.
            return false;
        }
    });

    @Override
    protected void initData() {
        // Starts the loop at once; the handler schedules each later message itself.
        mHandler.sendEmptyMessageDelayed(TO_TRANSLATION, 0);
    }


    @Override
    protected int initLayoutResID() {
        return R.layout.activity_video_money;
    }


    public void floatAnim(int XDuration, int YDuration) {
        // Each call adds a new ImageView to contentLayout. When its animation ends the view is
        // only set to GONE, so all twenty stay in the hierarchy until the activity ends.
        final ImageView imageView = new ImageView(this);
        imageView.setImageResource(R.mipmap.video_red_img);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Starts horizontally centred, 60 dp below the top of the layout view.
        params.addRule(RelativeLayout.ALIGN_TOP, R.id.layout);
        params.topMargin = DisplayUtil.dp2px(this, 60);
        imageView.setLayoutParams(params);
        contentLayout.addView(imageView);
        List<Animator> animatorList = new ArrayList<>();
        ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(imageView, "translationX", 0f, transWidth);
        objectAnimatorX.setDuration(XDuration);
        animatorList.add(objectAnimatorX);
        objectAnimatorX.start();
        ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(imageView, "translationY", 0f, transHeight);
        objectAnimatorY.setDuration(YDuration);
        animatorList.add(objectAnimatorY);
        objectAnimatorY.start();
        AnimatorSet animatorSet = new AnimatorSet();
        // X and Y run over the same span when the two durations are equal, as with floatAnim(1000,
        // 1000), so the image moves in a straight line to (transWidth, transHeight).
        animatorSet.playTogether(animatorList);
        animatorSet.start();
        // The listener is added after start and only acts on end, hiding the image.
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                imageView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }
}
