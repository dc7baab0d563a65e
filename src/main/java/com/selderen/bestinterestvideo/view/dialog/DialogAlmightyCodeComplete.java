/*
 * Shows a dialog that says the collection is complete, with a ratio text and two buttons: confirm
 * tells the listener to go to the lottery and then closes, and close only closes. The ratio and
 * listener are kept in fields and are only used once onCreate runs on the first show.
 */
package com.selderen.bestinterestvideo.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.selderen.bestinterestvideo.R;

/**
 *  万能码集齐弹窗
 */
public class DialogAlmightyCodeComplete extends Dialog {

    @BindView(R.id.ratioTv)
    TextView ratioTv;
    @BindView(R.id.sureTv)
    TextView sureTv;
    @BindView(R.id.closeTv)
    TextView closeTv;

    private Context context;
    String lastRatio;
    /**
     * Must be set through setAlmightyCodeCompleteListener before the confirm button is tapped,
     * because the click calls it with no null check.
     */
    AlmightyCodeCompleteListener listener;

    public DialogAlmightyCodeComplete(Context context, String lastRatio) {
        super(context);
        this.context = context;
        this.lastRatio = lastRatio;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogWindow.setUp(this, context, R.layout.dialog_almighty_code_complete);
        ratioTv.setText(lastRatio);
        sureTv.setOnClickListener(v -> {
            listener.toLottery();
            dismiss();
        });
        closeTv.setOnClickListener(v -> dismiss());
    }

    public void setAlmightyCodeCompleteListener(AlmightyCodeCompleteListener listener) {
        this.listener = listener;
    }

    public interface AlmightyCodeCompleteListener {
        void toLottery();
    }
}
