/*
 * Binds ShareordersDebrisList posts to a RecyclerView row. Each bind fills the author line, the
 * text, and up to three picture views built on the spot. It also fills a label line and the
 * exchanged item with its fragment count and participants. Both buttons forward to one
 * ShowOrderHotListener, and rows that are not ads have their ad container cleared.
 */
package com.selderen.bestinterestvideo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selderen.bestinterestvideo.R;
import com.selderen.bestinterestvideo.bean.ShareordersDebrisList;

import java.util.List;

/**
 * Show-order posts: the user, the text with up to three pictures and labels, and the item won
 * with fragments. Rows with is_ad == 1 get an ad placed into ad_view from outside.
 */
public class ShowOrderExchangeAdapter extends RecyclerView.Adapter<ShowOrderExchangeAdapter.ViewHolder> {

    private final Context context;
    private final List<ShareordersDebrisList> list;
    /**
     * Null until setShowOrderHotListener is called; both buttons ignore taps until then.
     */
    private ShowOrderHotListener listener;

    public ShowOrderExchangeAdapter(Context context, List<ShareordersDebrisList> list) {
        this.context = context;
        this.list = list;
    }

    public void setShowOrderHotListener(ShowOrderHotListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_show_order_exchange, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ShareordersDebrisList bean = list.get(position);
        // The default head image stands in while loading and when the avatar fails or is absent.
        Glide.with(context).load(bean.avatar).apply(new RequestOptions().placeholder(R.mipmap.head_default).error(R.mipmap.head_default)).into(holder.avatarImg);
        holder.nameTv.setText(bean.nick_name);
        // Null city or time become empty text so "null" is never shown; city "X" with time null
        // gives "X  ".
        holder.cityTv.setText((bean.city_name == null ? "" : bean.city_name) + "  " + (bean.time == null ? "" : bean.time));
        holder.contentTv.setText(bean.content);
        // Picture views from the holder's previous bind are dropped first, or a recycled row would
        // keep adding images to old ones.
        holder.imagesLayout.removeAllViews();
        // 80 dp converted to pixels; at density 3.0 this gives 240 px, and the right margin below
        // is 24 px.
        int size = (int) (80 * context.getResources().getDisplayMetrics().density);
        // The null check sits in the loop condition, so a null list adds nothing and a list of
        // five adds three.
        for (int i = 0; bean.images != null && i < Math.min(3, bean.images.size()); i++) {
            ImageView img = new ImageView(context);
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.rightMargin = size / 10;
            holder.imagesLayout.addView(img, params);
            Glide.with(context).load(bean.images.get(i)).into(img);
        }
        // Labels ["a", "b"] give "#a  #b"; a null list gives empty text, while an empty list still
        // gives "#".
        holder.labelsTv.setText(bean.labels == null ? "" : "#" + TextUtils.join("  #", bean.labels));
        Glide.with(context).load(bean.fragment_picture).into(holder.goodsImg);
        holder.goodsNameTv.setText(bean.fragment_name);
        // With fragment_number 10, a null fragment_type_text and attend_number 4, the text reads
        // "10张碎片兑换 · 4人参与".
        holder.debrisTv.setText(bean.fragment_number + "张" + (bean.fragment_type_text == null ? "碎片" : bean.fragment_type_text) + "兑换 · " + bean.attend_number + "人参与");
        // Clears ad views that a recycled holder may carry from an earlier ad row.
        if (bean.is_ad != 1) holder.adView.removeAllViews();
        holder.btnTv.setOnClickListener(v -> {
            if (listener != null) listener.debris();
        });
        // The row bean carries no product id.
        holder.lotteryTv.setOnClickListener(v -> {
            // The listener receives null for productId on every tap, so implementations must
            // accept a null id.
            if (listener != null) listener.lottery(null);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * debris takes no argument, so the caller cannot tell which row's button was tapped.
     */
    public interface ShowOrderHotListener {
        void debris();

        void lottery(String productId);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView avatarImg, goodsImg;
        TextView nameTv, cityTv, contentTv, labelsTv, goodsNameTv, debrisTv, btnTv, lotteryTv;
        LinearLayout imagesLayout, adView;

        ViewHolder(View view) {
            super(view);
            avatarImg = view.findViewById(R.id.avatarImg);
            goodsImg = view.findViewById(R.id.goodsImg);
            nameTv = view.findViewById(R.id.nameTv);
            cityTv = view.findViewById(R.id.cityTv);
            contentTv = view.findViewById(R.id.contentTv);
            labelsTv = view.findViewById(R.id.labelsTv);
            goodsNameTv = view.findViewById(R.id.goodsNameTv);
            debrisTv = view.findViewById(R.id.debrisTv);
            btnTv = view.findViewById(R.id.btnTv);
            lotteryTv = view.findViewById(R.id.lotteryTv);
            imagesLayout = view.findViewById(R.id.imagesLayout);
            adView = view.findViewById(R.id.ad_view);
        }
    }
}
