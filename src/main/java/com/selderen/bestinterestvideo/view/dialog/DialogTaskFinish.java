/*
 * Task-finished prompt that shows the title and description of a PushMegBean. The go button calls
 * the listener's toGo and then dismisses; close only dismisses.
 */
package com.selderen.bestinterestvideo.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.selderen.bestinterestvideo.R;
import com.selderen.bestinterestvideo.bean.PushMegBean;

/**
 *  任务完成提示弹窗
 */
public class DialogTaskFinish extends Dialog {

    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.descTv)
    TextView descTv;
    @BindView(R.id.sureTv)
    TextView sureTv;
    @BindView(R.id.closeTv)
    TextView closeTv;

    private Context context;
    PushMegBean bean;
    DialogTaskListener listener;

    public DialogTaskFinish(Context context, PushMegBean bean) {
        super(context);
        this.context = context;
        this.bean = bean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogWindow.setUp(this, context, R.layout.dialog_task_finish);
        // bean is read without a null check, so the constructor must be given a non-null one.
        titleTv.setText(bean.title);
        descTv.setText(bean.desc);
        sureTv.setOnClickListener(v -> {
            // The listener runs before dismissal and must have been set with
            // setDialogTaskListener.
            listener.toGo();
            dismiss();
        });
        closeTv.setOnClickListener(v -> dismiss());
    }

    public void setDialogTaskListener(DialogTaskListener listener) {
        this.listener = listener;
    }

    public interface DialogTaskListener {
        void toGo();
    }
}
