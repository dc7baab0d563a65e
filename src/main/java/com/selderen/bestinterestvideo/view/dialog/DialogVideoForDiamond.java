/*
 * Shows a full-width dimmed dialog with an open image and a close image, and forwards each tap to
 * a VideoForDiamondListener. onCreate calls init, which inflates the layout, binds the views,
 * attaches both click handlers, and has AnimatorSetUtil set up animatorSet for openImg. Each tap
 * calls the listener first and then cancels the animation. A listener must be set through
 * setVideoForDiamondListener before either image is tapped, because the handlers call it without a
 * null check.
 */
package com.selderen.bestinterestvideo.view.dialog;

import android.animation.AnimatorSet;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selderen.bestinterestvideo.R;
import com.selderen.bestinterestvideo.util.AnimatorSetUtil;

/**
 *  观看视频，获得钻石弹窗
 */

public class DialogVideoForDiamond extends Dialog {


    @BindView(R.id.openImg)
    ImageView openImg;
    @BindView(R.id.closeImg)
    ImageView closeImg;


    private Context context;
    VideoForDiamondListener listener;

    public DialogVideoForDiamond(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }


    public void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_video_for_diamond, null);

        setContentView(view);
        // Fills openImg and closeImg from the inflated view; they stay null before this line, so
        // the listener wiring below depends on it.
        ButterKnife.bind(this, view);

        openImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.toVideo();
                if (animatorSet!=null){
                    animatorSet.cancel();
                }
            }
        });
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.toClose();
                if (animatorSet!=null){
                    animatorSet.cancel();
                }
            }
        });

        // The set is created after the handlers are attached, which is fine because the handlers
        // read the field only when a tap happens.
        animatorSet = new AnimatorSet();
        AnimatorSetUtil.setAnimatorView(animatorSet,openImg,0.97f,0.97f,400);


        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        DisplayMetrics dMetrics = context.getResources().getDisplayMetrics();
        // Stretches the window to the display's full pixel width.
        layoutParams.width = dMetrics.widthPixels;
        window.setAttributes(layoutParams);
        layoutParams.dimAmount = 0.8f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    public void setVideoForDiamondListener(VideoForDiamondListener listener) {
        this.listener = listener;
    }

    /**
     * Shared by init and both click handlers; it stays null until init runs.
     */
    AnimatorSet animatorSet;


    /**
     * toVideo is called for openImg and toClose for closeImg; the dialog never dismisses itself,
     * so the implementer must do so.
     */
    public interface VideoForDiamondListener {
        void toClose();

        void toVideo();
    }

}
