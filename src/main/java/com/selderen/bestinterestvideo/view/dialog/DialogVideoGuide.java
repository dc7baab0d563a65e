/*
 * Shows a full-width dimmed dialog that displays the giftbag_amount text passed to the
 * constructor, with a confirm text and a close image that both report to a VideoGuideListener.
 * onCreate calls init, which inflates and binds the views, fills moneyTv, attaches the two click
 * handlers, and posts a task that makes closeImg visible two seconds later. A listener must be set
 * through setVideoGuideListener before a tap, because the handlers call it directly.
 */
package com.selderen.bestinterestvideo.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selderen.bestinterestvideo.R;

public class DialogVideoGuide extends Dialog {

    @BindView(R.id.moneyTv)
    TextView moneyTv;
    @BindView(R.id.sureTv)
    TextView sureTv;
    @BindView(R.id.closeImg)
    ImageView closeImg;

    /**
     * Stays null until setVideoGuideListener is called.
     */
    VideoGuideListener listener;
    private Context context;
    String giftbag_amount;

    public DialogVideoGuide(Context context, String giftbag_amount) {
        super(context);
        this.context = context;
        this.giftbag_amount = giftbag_amount;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }


    public void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_video_guide, null);

        setContentView(view);
        ButterKnife.bind(this, view);

        // The constructor's string is shown as given, with no formatting.
        moneyTv.setText(giftbag_amount);


        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.toSure();
            }
        });
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.toClose();
            }
        });

        // Show the close button after a short delay
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
               // The task runs 2000 ms after init on the looper of the thread that created the
               // Handler; the check skips the call if unbind has already cleared the field.
               if(closeImg!=null){
                   closeImg.setVisibility(View.VISIBLE);
               }
            }
        },2000);

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        DisplayMetrics dMetrics = context.getResources().getDisplayMetrics();
        // Stretches the window to the display's full pixel width.
        layoutParams.width = dMetrics.widthPixels;
        window.setAttributes(layoutParams);
        layoutParams.dimAmount = 0.8f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    public void setVideoGuideListener(VideoGuideListener listener) {
        this.listener = listener;
    }


    /**
     * toSure is called for sureTv and toClose for closeImg; neither path dismisses the dialog
     * here.
     */
    public interface VideoGuideListener {
        void toClose();

        void toSure();
    }

}
