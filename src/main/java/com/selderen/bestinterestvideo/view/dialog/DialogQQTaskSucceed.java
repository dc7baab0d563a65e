/*
 * Q-coin task completion dialog that shows the diamonds gained and a confirm button that only
 * dismisses.
 */
package com.selderen.bestinterestvideo.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.selderen.bestinterestvideo.R;

/**
 *  Q币任务完成弹窗
 */
public class DialogQQTaskSucceed extends Dialog {

    @BindView(R.id.numberTv)
    TextView numberTv;
    @BindView(R.id.sureTv)
    TextView sureTv;

    private Context context;
    String num;

    public DialogQQTaskSucceed(Context context, String num) {
        super(context);
        this.context = context;
        this.num = num;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogWindow.setUp(this, context, R.layout.dialog_qq_task_succeed);
        // num is joined as text: "5" shows "+5 钻石", and a null num appears as the word "null".
        numberTv.setText("+" + num + " 钻石");
        sureTv.setOnClickListener(v -> dismiss());
    }
}
