/*
 * Binds TenRewardGoodsListBean entries to a RecyclerView, loading each good_picture with Glide and
 * showing good_name. It keeps no listener and only reads the list, so the rows are display only.
 * Changes to the list reach the screen only after the caller notifies the adapter.
 */
package com.selderen.bestinterestvideo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selderen.bestinterestvideo.R;
import com.selderen.bestinterestvideo.bean.TenRewardGoodsListBean;

import java.util.List;

/**
 * The goods a consecutive-draw round can win: picture and name.
 */
public class TenRewardGoodsAdapter extends RecyclerView.Adapter<TenRewardGoodsAdapter.ViewHolder> {

    private final Context context;
    /**
     * Read directly at bind and count time; the caller owns it and must notify the adapter after
     * changing it.
     */
    private final List<TenRewardGoodsListBean> list;

    public TenRewardGoodsAdapter(Context context, List<TenRewardGoodsListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_ten_reward_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TenRewardGoodsListBean bean = list.get(position);
        // Glide follows the constructor's context lifecycle; a recycled holder's image request is
        // replaced by this load.
        Glide.with(context).load(bean.good_picture).into(holder.goodsImg);
        // Name text is set on every bind, so recycled rows show only the current good.
        holder.nameTv.setText(bean.good_name);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView goodsImg;
        TextView nameTv;

        ViewHolder(View view) {
            super(view);
            goodsImg = view.findViewById(R.id.goodsImg);
            nameTv = view.findViewById(R.id.nameTv);
        }
    }
}
