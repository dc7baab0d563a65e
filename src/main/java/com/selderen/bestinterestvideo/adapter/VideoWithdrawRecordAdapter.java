/*
 * Binds VideoWdRecordListBean records to a RecyclerView and shows title, created_at, the amount
 * with the currency suffix, and status. The rows have no click handling, so the list only displays
 * what it is given.
 */
package com.selderen.bestinterestvideo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selderen.bestinterestvideo.R;
import com.selderen.bestinterestvideo.bean.VideoWdRecordListBean;

import java.util.List;

/**
 * Withdrawal records: title, time, amount and the status word as sent.
 */
public class VideoWithdrawRecordAdapter extends RecyclerView.Adapter<VideoWithdrawRecordAdapter.ViewHolder> {

    private final Context context;
    /**
     * Read directly at bind and count time; the caller must notify the adapter after changing it.
     */
    private final List<VideoWdRecordListBean> list;

    public VideoWithdrawRecordAdapter(Context context, List<VideoWdRecordListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_video_withdraw_record, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        VideoWdRecordListBean bean = list.get(position);
        holder.titleTv.setText(bean.title);
        holder.timeTv.setText(bean.created_at);
        // The amount is concatenated as is, so its text form comes straight from the bean's field.
        holder.amountTv.setText(bean.amount + "元");
        // The status is a string shown verbatim, with no mapping from codes.
        holder.statusTv.setText(bean.status);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleTv, timeTv, amountTv, statusTv;

        ViewHolder(View view) {
            super(view);
            titleTv = view.findViewById(R.id.titleTv);
            timeTv = view.findViewById(R.id.timeTv);
            amountTv = view.findViewById(R.id.amountTv);
            statusTv = view.findViewById(R.id.statusTv);
        }
    }
}
