package com.selderen.bestinterestvideo.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selderen.bestinterestvideo.R;
import com.selderen.bestinterestvideo.bean.UniversalIndexBean;
import com.selderen.bestinterestvideo.bean.UniversalListBean;

/**
 *  万能码任务弹窗: the tasks that collect the code, each with its progress and a button
 */
public class DialogAlmightyCode extends Dialog {

    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.topDescTv)
    TextView topDescTv;
    @BindView(R.id.ratioTv)
    TextView ratioTv;
    @BindView(R.id.descTv)
    TextView descTv;
    @BindView(R.id.listLayout)
    LinearLayout listLayout;
    @BindView(R.id.closeTv)
    TextView closeTv;

    private Context context;
    UniversalIndexBean bean;
    AlmightyCodeListener listener;

    public DialogAlmightyCode(Context context, UniversalIndexBean bean) {
        super(context);
        this.context = context;
        this.bean = bean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogWindow.setUp(this, context, R.layout.dialog_almighty_code);
        closeTv.setOnClickListener(v -> dismiss());
        setUi(bean);
    }

    /** Keeps the data, shown at once if the dialog has been created, else on its first show. */
    public void setUniversalIndexBean(UniversalIndexBean bean) {
        setUi(bean);
    }

    public void setUi(UniversalIndexBean bean) {
        this.bean = bean;
        if (listLayout == null || bean == null) {
            return;
        }
        titleTv.setText(bean.title);
        topDescTv.setText(bean.top_desc);
        ratioTv.setText("当前进度：" + bean.ratio);
        descTv.setText(bean.desc);
        listLayout.removeAllViews();
        if (bean.list == null) {
            return;
        }
        for (UniversalListBean task : bean.list) {
            View row = LayoutInflater.from(context).inflate(R.layout.dialog_almighty_code_item, listLayout, false);
            ((TextView) row.findViewById(R.id.nameTv)).setText(task.task_name);
            ((TextView) row.findViewById(R.id.progressTv)).setText(task.progress_curr + "/" + task.progress_total);
            TextView btnTv = row.findViewById(R.id.btnTv);
            // A finished task has nothing left to do; an unopened one is claimed first.
            btnTv.setText(1 == task.is_completed ? "已完成" : 1 == task.is_open ? "去完成" : "领取");
            btnTv.setBackgroundResource(1 == task.is_completed ? R.color.B3B3B3 : R.color.normal_color);
            btnTv.setEnabled(1 != task.is_completed);
            btnTv.setOnClickListener(v -> listener.toTask(task));
            listLayout.addView(row);
        }
    }

    public void setAlmightyCodeListener(AlmightyCodeListener listener) {
        this.listener = listener;
    }

    public interface AlmightyCodeListener {
        /** A task not yet completed was tapped; is_open 0 means it has not been claimed yet. */
        void toTask(UniversalListBean bean);
    }
}
