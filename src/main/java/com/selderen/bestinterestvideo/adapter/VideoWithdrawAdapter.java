/*
 * Binds VideoWithdrawalListBean options to a RecyclerView. is_available drives the amount colour,
 * the button label and the button background. The description is coloured through
 * VideoTaskAdapter.bolds, and the button hands the bean to one VideoWithdrawListener.
 */
package com.selderen.bestinterestvideo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selderen.bestinterestvideo.R;
import com.selderen.bestinterestvideo.bean.VideoWithdrawalListBean;

import java.util.List;

/**
 * Withdrawal options: amount, title, description and tips; unavailable ones are greyed.
 * The button reports the option either way; the caller decides by is_available and jump.
 */
public class VideoWithdrawAdapter extends RecyclerView.Adapter<VideoWithdrawAdapter.ViewHolder> {

    private final Context context;
    private final List<VideoWithdrawalListBean> list;
    /**
     * Null until setVideoWithdrawListener is called; taps are ignored until then.
     */
    private VideoWithdrawListener listener;

    public VideoWithdrawAdapter(Context context, List<VideoWithdrawalListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setVideoWithdrawListener(VideoWithdrawListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_video_withdraw, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        VideoWithdrawalListBean bean = list.get(position);
        // Only is_available 1 counts; every other value renders the option as unavailable.
        boolean available = 1 == bean.is_available;
        holder.amountTv.setText(bean.amount + "元");
        // Amount colour follows availability and is set on every bind, so recycled rows never keep
        // the wrong colour.
        holder.amountTv.setTextColor(context.getResources().getColor(available ? R.color.FA5A55 : R.color.FF808080));
        holder.titleTv.setText(bean.title);
        // Uses the same bold-range rules as the task list, so bolds pairs outside desc are
        // skipped.
        holder.descTv.setText(VideoTaskAdapter.bolds(context, bean.desc, bean.bolds));
        holder.tipsTv.setText(bean.tips);
        // Label and background switch together; the button stays enabled in both states.
        holder.btnTv.setText(available ? "立即提现" : "去完成");
        holder.btnTv.setBackgroundResource(available ? R.color.FA5A55 : R.color.FF808080);
        holder.btnTv.setOnClickListener(v -> {
            if (listener != null) listener.click(bean);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface VideoWithdrawListener {
        void click(VideoWithdrawalListBean bean);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView amountTv, titleTv, descTv, tipsTv, btnTv;

        ViewHolder(View view) {
            super(view);
            amountTv = view.findViewById(R.id.amountTv);
            titleTv = view.findViewById(R.id.titleTv);
            descTv = view.findViewById(R.id.descTv);
            tipsTv = view.findViewById(R.id.tipsTv);
            btnTv = view.findViewById(R.id.btnTv);
        }
    }
}
