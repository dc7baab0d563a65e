/*
 * Builds one of two prompts in onCreate from the constructor values: one confirms an exchange and
 * the other says there are too few pieces, each with the kind and count in the text. Confirm calls
 * the listener and closes in both cases, while cancel only closes.
 */
package com.selderen.bestinterestvideo.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.selderen.bestinterestvideo.R;

/**
 *  碎片不足 (type 0) / 确认兑换 (type 1) 弹窗
 */
public class DialogDebrisSurplus extends Dialog {

    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.contentTv)
    TextView contentTv;
    @BindView(R.id.sureTv)
    TextView sureTv;
    @BindView(R.id.cancelTv)
    TextView cancelTv;

    private Context context;
    int type;
    /**
     * fragmentType picks the kind word, and fragmentNumber is the count shown in the text.
     */
    int fragmentType;
    int fragmentNumber;
    DialogDebrisSurplusListener listener;

    public DialogDebrisSurplus(Context context, int type, int fragmentType, int fragmentNumber) {
        super(context);
        this.context = context;
        this.type = type;
        this.fragmentType = fragmentType;
        this.fragmentNumber = fragmentNumber;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogWindow.setUp(this, context, R.layout.dialog_debris_surplus);
        // Kinds in the order of the card tab's counts: 1 gold, 2 silver, 3 bronze.
        String debris = (fragmentType == 1 ? "金" : fragmentType == 2 ? "银" : fragmentType == 3 ? "铜" : "") + "碎片";
        // Only type 1 gives the exchange prompt; any other value, not just 0, falls to the
        // shortage text. Example: type 1, fragmentType 2 and fragmentNumber 5 give "兑换将消耗 5 个银碎片".
        if (1 == type) {
            titleTv.setText("确认兑换");
            contentTv.setText("兑换将消耗 " + fragmentNumber + " 个" + debris);
            sureTv.setText("立即兑换");
        } else {
            titleTv.setText("碎片不足");
            contentTv.setText("兑换需要 " + fragmentNumber + " 个" + debris + "，看视频赚碎片吧");
            sureTv.setText("去赚碎片");
        }
        sureTv.setOnClickListener(v -> {
            // The listener is called with no null check, so setDebrisInsufficientListener must run
            // before the tap.
            listener.sure();
            dismiss();
        });
        cancelTv.setOnClickListener(v -> dismiss());
    }

    public void setDebrisInsufficientListener(DialogDebrisSurplusListener listener) {
        this.listener = listener;
    }

    public interface DialogDebrisSurplusListener {
        void sure();
    }
}
