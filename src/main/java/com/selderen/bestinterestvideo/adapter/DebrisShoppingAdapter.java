/*
 * Binds ExchangeActivityListBean rows to a RecyclerView. For each row, onBindViewHolder loads the
 * picture with Glide, builds the fragment text from number and type, and picks the button label
 * from a clamped status. It also clears any ad view left over on non-ad rows. The row and the
 * button each get their own click target, and both forward the bean to the single
 * DebrisShoppingListener.
 */
package com.selderen.bestinterestvideo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selderen.bestinterestvideo.R;
import com.selderen.bestinterestvideo.bean.ExchangeActivityListBean;

import java.util.List;

/**
 * Exchange items: picture, name, the fragments needed and a button by status. A tap on the row
 * calls toCards, the button toVideo. Rows with is_ad == 1 get an ad placed into ad_view from outside.
 */
public class DebrisShoppingAdapter extends RecyclerView.Adapter<DebrisShoppingAdapter.ViewHolder> {

    /**
     * Button labels indexed by status after clamping to 0..2, so the array must keep exactly three
     * entries in this order.
     */
    private static final String[] BUTTON = {"看视频得碎片", "去兑换", "去领奖"};
    private final Context context;
    private final List<ExchangeActivityListBean> list;
    private DebrisShoppingListener listener;

    public DebrisShoppingAdapter(Context context, List<ExchangeActivityListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setDebrisShoppingListener(DebrisShoppingListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_debris_shopping, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ExchangeActivityListBean bean = list.get(position);
        Glide.with(context).load(bean.picture).into(holder.goodsImg);
        holder.nameTv.setText(bean.name);
        // fragment_type 1 picks the first metal word, 2 the second, and any other value the third;
        // for example, fragment_number 5 with fragment_type 2 gives "5张银碎片可兑换".
        holder.debrisNumTv.setText(bean.fragment_number + "张" + (bean.fragment_type == 1 ? "金" : bean.fragment_type == 2 ? "银" : "铜") + "碎片可兑换");
        // Clamping keeps any server status in range: -1 gives index 0, 7 gives index 2, and 1
        // stays 1, so an unexpected status never throws.
        holder.btnTv.setText(BUTTON[Math.max(0, Math.min(bean.status, 2))]);
        // Holders are recycled, so an ad attached while this holder showed an ad row would
        // otherwise appear on a plain row; ad rows keep their contents untouched.
        if (bean.is_ad != 1) holder.adView.removeAllViews();
        // A tap on the row body goes to toCards, while taps on btnTv are taken by the button's own
        // listener below and go to toVideo instead.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.toCards(bean);
        });
        holder.btnTv.setOnClickListener(v -> {
            if (listener != null) listener.toVideo(bean);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Two actions per row; the implementation receives the whole bean and chooses what each action
     * opens.
     */
    public interface DebrisShoppingListener {
        void toCards(ExchangeActivityListBean bean);

        void toVideo(ExchangeActivityListBean bean);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView goodsImg;
        TextView nameTv, debrisNumTv, btnTv;
        LinearLayout adView;

        ViewHolder(View view) {
            super(view);
            goodsImg = view.findViewById(R.id.goodsImg);
            nameTv = view.findViewById(R.id.nameTv);
            debrisNumTv = view.findViewById(R.id.debrisNumTv);
            btnTv = view.findViewById(R.id.btnTv);
            adView = view.findViewById(R.id.ad_view);
        }
    }
}
