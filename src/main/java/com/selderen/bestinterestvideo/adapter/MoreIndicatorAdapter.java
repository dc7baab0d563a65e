/*
 * Lays out TabClassBean names as grid cells in a RecyclerView. The cell whose position equals the
 * settingIndex given at construction gets the accent colour, and all others get the dark text
 * colour. A tap reports the cell's current adapter position to one MoreIndicatorListener.
 */
package com.selderen.bestinterestvideo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selderen.bestinterestvideo.R;
import com.selderen.bestinterestvideo.bean.TabClassBean;

import java.util.List;

/**
 * Grid cells of tab names; the tab at settingIndex is shown selected. A tap reports the position.
 */
public class MoreIndicatorAdapter extends RecyclerView.Adapter<MoreIndicatorAdapter.ViewHolder> {

    private final Context context;
    private final List<TabClassBean> list;
    /**
     * Fixed for the adapter's lifetime; highlighting another tab needs a new adapter, and an index
     * outside the list highlights nothing.
     */
    private final int settingIndex;
    private MoreIndicatorListener listener;

    public MoreIndicatorAdapter(Context context, List<TabClassBean> list, int settingIndex) {
        this.context = context;
        this.list = list;
        this.settingIndex = settingIndex;
    }

    public void setMoreIndicatorListener(MoreIndicatorListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_more_indicator, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.titleTv.setText(list.get(position).name);
        // The colour is set on every bind, so a recycled cell never keeps the highlight; with
        // settingIndex 2, only position 2 is accent-coloured.
        holder.titleTv.setTextColor(context.getResources().getColor(position == settingIndex ? R.color.FA5A55 : R.color.FF333333));
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time rather than captured at bind time, so it follows
            // later moves; it is RecyclerView.NO_POSITION (-1) when the holder has been removed.
            if (listener != null) listener.click(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Receives a position into the list passed to the constructor, not a bean.
     */
    public interface MoreIndicatorListener {
        void click(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleTv;

        ViewHolder(View view) {
            super(view);
            titleTv = view.findViewById(R.id.titleTv);
        }
    }
}
