/*
 * Recommended-goods dialog: it inflates one row per RecommendListBean into listLayout and fills in
 * the picture, name, price and a participant line. The title depends on type, and only the close
 * button dismisses the dialog.
 */
package com.selderen.bestinterestvideo.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.selderen.bestinterestvideo.R;
import com.selderen.bestinterestvideo.bean.RecommendListBean;

import java.util.List;

/**
 *  推荐商品弹窗 (type 2: after the almighty code is complete)
 */
public class DialogRecommendGoodsList extends Dialog {

    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.listLayout)
    LinearLayout listLayout;
    @BindView(R.id.closeTv)
    TextView closeTv;

    private Context context;
    List<RecommendListBean> list;
    int type;

    public DialogRecommendGoodsList(Context context, List<RecommendListBean> list, int type) {
        super(context);
        this.context = context;
        this.list = list;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogWindow.setUp(this, context, R.layout.dialog_recommend_goods_list);
        // Any type other than 2 falls back to the plain title.
        titleTv.setText(2 == type ? "万能码已集齐，好物推荐" : "好物推荐");
        // A null list shows only the title and the close button.
        if (list != null) {
            for (RecommendListBean bean : list) {
                // Passing listLayout as the parent with attachToRoot false gives the row layout
                // params for that parent; the row is attached by addView below.
                View row = LayoutInflater.from(context).inflate(R.layout.dialog_recommend_goods_item, listLayout, false);
                // Rows are filled by id. Example: attend_number 12 with tags ["a", "b"] shows
                // "12人参与  a b", and null or empty tags leave just "12人参与". The price gets a "¥"
                // prefix.
                Glide.with(context).load(bean.picture).into((ImageView) row.findViewById(R.id.goodsImg));
                ((TextView) row.findViewById(R.id.nameTv)).setText(bean.name);
                ((TextView) row.findViewById(R.id.priceTv)).setText("¥" + bean.price);
                ((TextView) row.findViewById(R.id.attendTv)).setText(bean.attend_number + "人参与"
                        + (bean.tags == null || bean.tags.isEmpty() ? "" : "  " + TextUtils.join(" ", bean.tags)));
                listLayout.addView(row);
            }
        }
        closeTv.setOnClickListener(v -> dismiss());
    }
}
