/*
 * Binds TenRewardListBean days to a RecyclerView as single text cells. Each bind sets the label
 * from type and day and the background from status. The text colour is white on every bind, and
 * there is no click handling.
 */
package com.selderen.bestinterestvideo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selderen.bestinterestvideo.R;
import com.selderen.bestinterestvideo.bean.TenRewardListBean;

import java.util.List;

/**
 * The days of a consecutive-draw round: a day drawn on (status 1) is filled; the prize day is type 2.
 */
public class TenRewardDayAdapter extends RecyclerView.Adapter<TenRewardDayAdapter.ViewHolder> {

    private final Context context;
    private final List<TenRewardListBean> list;

    public TenRewardDayAdapter(Context context, List<TenRewardListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_ten_reward_day, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TenRewardListBean bean = list.get(position);
        // Type 2 replaces the day number with the prize label; day 3 of any other type gives
        // "第3天".
        holder.dayTv.setText(2 == bean.type ? "大奖" : "第" + bean.day + "天");
        // Both background branches are set on each bind, so a recycled cell never keeps the filled
        // colour of an earlier day.
        holder.dayTv.setBackgroundResource(1 == bean.status ? R.color.normal_color : R.color.B3B3B3);
        // White text on every bind, whichever background was chosen.
        holder.dayTv.setTextColor(context.getResources().getColor(R.color.white));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView dayTv;

        ViewHolder(View view) {
            super(view);
            dayTv = view.findViewById(R.id.dayTv);
        }
    }
}
