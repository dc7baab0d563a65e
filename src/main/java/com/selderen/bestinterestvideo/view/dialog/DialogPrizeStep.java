/*
 * Award-steps dialog: for each picture URL it adds a fixed-height ImageView to a vertical layout
 * and loads the picture with Glide. The done button reports the award id to the listener and
 * dismisses. Close only dismisses. The constructor keeps the context, picture list and award id
 * for use in onCreate.
 */
package com.selderen.bestinterestvideo.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.selderen.bestinterestvideo.R;

import java.util.List;

/**
 *  领奖步骤弹窗: the step pictures, then "done" hands back the award id
 */
public class DialogPrizeStep extends Dialog {

    @BindView(R.id.listLayout)
    LinearLayout listLayout;
    @BindView(R.id.sureTv)
    TextView sureTv;
    @BindView(R.id.closeTv)
    TextView closeTv;

    private Context context;
    List<String> pictureList;
    String awardId;
    PrizeStepListener listener;

    public DialogPrizeStep(Context context, List<String> pictureList, int awardWay, String awardId) {
        super(context);
        this.context = context;
        this.pictureList = pictureList;
        this.awardId = awardId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogWindow.setUp(this, context, R.layout.dialog_prize_step);
        if (pictureList != null) {
            // Converts 200 dp to pixels. For example, density 3.0 gives 600 px per image.
            int height = (int) (200 * context.getResources().getDisplayMetrics().density);
            // One ImageView per URL, added in list order. A null or empty list leaves the layout
            // without images.
            for (String picture : pictureList) {
                ImageView img = new ImageView(context);
                // The color fills each slot until a picture is drawn into it.
                img.setBackgroundResource(R.color.FEFD8A);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
                // The gap is a twentieth of the height, so 600 px images are 30 px apart.
                layoutParams.topMargin = height / 20;
                listLayout.addView(img, layoutParams);
                Glide.with(context).load(picture).into(img);
            }
        }
        sureTv.setOnClickListener(v -> {
            // The listener gets the award id before dismissal, and it must be set before the tap.
            listener.sure(awardId);
            dismiss();
        });
        closeTv.setOnClickListener(v -> dismiss());
    }

    public void setPrizeStepListener(PrizeStepListener listener) {
        this.listener = listener;
    }

    public interface PrizeStepListener {
        void sure(String awardId);
    }
}
