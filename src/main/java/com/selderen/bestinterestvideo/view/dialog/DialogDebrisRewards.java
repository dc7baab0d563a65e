/*
 * Lists the pieces just drawn, with one text row per entry added in onCreate, and has a confirm
 * and a cancel button that each call the listener and then close. The list is read once on the
 * first show, so it must be non-null then; an empty list gives no rows.
 */
package com.selderen.bestinterestvideo.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selderen.bestinterestvideo.R;
import com.selderen.bestinterestvideo.bean.TreasureBoxBean;

import java.util.List;

/**
 *  抽碎片结果弹窗
 */
public class DialogDebrisRewards extends Dialog {

    @BindView(R.id.listLayout)
    LinearLayout listLayout;
    @BindView(R.id.sureTv)
    TextView sureTv;
    @BindView(R.id.cancelTv)
    TextView cancelTv;

    private Context context;
    List<TreasureBoxBean> list;
    DebrisRewardsListener listener;

    public DialogDebrisRewards(Context context, List<TreasureBoxBean> list, int type) {
        super(context);
        this.context = context;
        this.list = list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogWindow.setUp(this, context, R.layout.dialog_debris_rewards);
        for (TreasureBoxBean bean : list) {
            TextView row = new TextView(context);
            row.setTextSize(16);
            row.setTextColor(context.getResources().getColor(R.color.FF333333));
            // Padding is in pixels, 8 above and 8 below each row; the text size of 16 is in scaled
            // pixels.
            row.setPadding(0, 8, 0, 8);
            // A row for title X and value 5 reads "X  +5", with two spaces before the plus.
            row.setText(bean.title + "  +" + bean.value);
            listLayout.addView(row);
        }
        sureTv.setOnClickListener(v -> {
            listener.sure();
            dismiss();
        });
        cancelTv.setOnClickListener(v -> {
            // Both buttons call the listener without a check, so setDebrisRewardsListener must run
            // before either one is tapped.
            listener.cancle();
            dismiss();
        });
    }

    public void setDebrisRewardsListener(DebrisRewardsListener listener) {
        this.listener = listener;
    }

    public interface DebrisRewardsListener {
        void sure();

        void cancle();
    }
}
