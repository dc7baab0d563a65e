/*
 * Shows the result of opening a blind box: today's remaining count, the prize list and continue
 * and close buttons. onCreate sets up the window, fills the views from the bean given to the
 * constructor, and wires the adapter callback and the buttons. The continue button and a type-1
 * adapter callback both go through continueBox, which checks the remaining count before asking the
 * listener for another box. Any other adapter callback opens its url in CommentWebViewActivity
 * without closing the dialog.
 */
package com.selderen.bestinterestvideo.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.selderen.bestinterestvideo.R;
import com.selderen.bestinterestvideo.activity.CommentWebViewActivity;
import com.selderen.bestinterestvideo.adapter.GetBlindBoxAdapter;
import com.selderen.bestinterestvideo.bean.GetBlindBoxBean;
import com.selderen.bestinterestvideo.util.ToastUtil;

/**
 *  开盲盒结果弹窗
 */
public class DialogGetBlindBox extends Dialog {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.surplusTv)
    TextView surplusTv;
    @BindView(R.id.continueTv)
    TextView continueTv;
    @BindView(R.id.closeTv)
    TextView closeTv;

    private Context context;
    /**
     * Read only in onCreate and continueBox, so it must be non-null before the dialog is shown.
     */
    GetBlindBoxBean getBlindBoxBean;
    GetBlindBoxListener listener;

    public DialogGetBlindBox(Context context, GetBlindBoxBean getBlindBoxBean) {
        super(context);
        this.context = context;
        this.getBlindBoxBean = getBlindBoxBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound views are used right after this call, so it has to come before any of them is
        // touched.
        DialogWindow.setUp(this, context, R.layout.dialog_get_blind_box);
        surplusTv.setText("今日剩余次数：" + getBlindBoxBean.surplus_number);
        // A null list leaves the RecyclerView without a layout manager or adapter, so only the
        // count and the buttons are shown.
        if (getBlindBoxBean.list != null) {
            GetBlindBoxAdapter adapter = new GetBlindBoxAdapter(context, getBlindBoxBean.list, 1, 1);
            recycler.setLayoutManager(new LinearLayoutManager(context));
            recycler.setAdapter(adapter);
            // Type 1 reuses continueBox with its count check. Every other type opens the given url
            // as a web page and leaves this dialog open.
            adapter.setGetBlindBoxListener((type, url) -> {
                if (1 == type) {
                    continueBox();
                } else {
                    context.startActivity(new Intent(context, CommentWebViewActivity.class).putExtra("url", url));
                }
            });
        }
        continueTv.setOnClickListener(v -> continueBox());
        closeTv.setOnClickListener(v -> dismiss());
    }

    void continueBox() {
        // A remaining count of zero or less stops here with a toast saying today's chances are
        // used up. The listener is not called and the dialog stays open.
        if (getBlindBoxBean.surplus_number <= 0) {
            ToastUtil.showToast(context, "今日次数已用完，明日继续哦");
            return;
        }
        // The listener is asked before dismissal, and it must have been set beforehand.
        listener.continueBlindBox();
        dismiss();
    }

    public void setGetBlindBoxListener(GetBlindBoxListener listener) {
        this.listener = listener;
    }

    public interface GetBlindBoxListener {
        void continueBlindBox();
    }
}
