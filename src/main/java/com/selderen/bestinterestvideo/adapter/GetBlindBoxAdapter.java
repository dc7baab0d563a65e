/*
 * Binds GetBlindBoxListBean results to a RecyclerView, showing picture, title and a button whose
 * label depends on type. The button forwards the bean's type and url to one GetBlindBoxListener,
 * and the caller decides what to do with them.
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
import com.selderen.bestinterestvideo.bean.GetBlindBoxListBean;

import java.util.List;

/**
 * Blind-box results: a won prize (button opens its url) or, for type 1, an entry to open another box.
 */
public class GetBlindBoxAdapter extends RecyclerView.Adapter<GetBlindBoxAdapter.ViewHolder> {

    private final Context context;
    private final List<GetBlindBoxListBean> list;
    /**
     * Null until setGetBlindBoxListener is called; button taps before that are ignored.
     */
    private GetBlindBoxListener listener;

    public GetBlindBoxAdapter(Context context, List<GetBlindBoxListBean> list, int a, int b) {
        this.context = context;
        this.list = list;
    }

    public void setGetBlindBoxListener(GetBlindBoxListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_get_blind_box, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GetBlindBoxListBean bean = list.get(position);
        Glide.with(context).load(bean.image).into(holder.goodsImg);
        holder.nameTv.setText(bean.title);
        // Only type 1 gets the first label; every other type, including 0 or unknown values, shows
        // the second.
        holder.btnTv.setText(1 == bean.type ? "再开一个" : "查看奖品");
        // Type and url are read from the bean captured at bind time and passed on unchanged for
        // both kinds of row, so the listener must branch on type and accept whatever url holds.
        holder.btnTv.setOnClickListener(v -> {
            if (listener != null) listener.openOrPrize(bean.type, bean.url);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Receives the row's type and url rather than the bean, so nothing else from the row reaches
     * the caller.
     */
    public interface GetBlindBoxListener {
        void openOrPrize(int type, String url);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView goodsImg;
        TextView nameTv, btnTv;

        ViewHolder(View view) {
            super(view);
            goodsImg = view.findViewById(R.id.goodsImg);
            nameTv = view.findViewById(R.id.nameTv);
            btnTv = view.findViewById(R.id.btnTv);
        }
    }
}
