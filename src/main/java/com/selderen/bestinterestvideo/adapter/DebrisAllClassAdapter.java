/*
 * Binds a list of TabClassBean entries to a RecyclerView, one row per entry, and each row's name
 * text comes from the bean. A tap hands that row's bean to whatever DebrisAllClassListener is set
 * at the moment of the tap.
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
 * One row per class name; a tap reports the class.
 */
public class DebrisAllClassAdapter extends RecyclerView.Adapter<DebrisAllClassAdapter.ViewHolder> {

    private final Context context;
    /**
     * Kept as passed in and read directly by getItemCount and onBindViewHolder, so a caller that
     * changes this list must notify the adapter itself.
     */
    private final List<TabClassBean> list;
    /**
     * May stay null, and taps are then ignored; it may be set or replaced at any time because each
     * click reads the field when it happens.
     */
    private DebrisAllClassListener listener;

    public DebrisAllClassAdapter(Context context, List<TabClassBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setDebrisAllClassListener(DebrisAllClassListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_debris_all_class, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TabClassBean bean = list.get(position);
        holder.nameTv.setText(bean.name);
        // The lambda captures the bean of this bind, and rebinding a recycled holder replaces it,
        // so a tap reports the bean the row shows now.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.click(bean);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Implemented by the screen that hosts the list, which decides what choosing a class does.
     */
    public interface DebrisAllClassListener {
        void click(TabClassBean bean);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameTv;

        ViewHolder(View view) {
            super(view);
            nameTv = view.findViewById(R.id.nameTv);
        }
    }
}
