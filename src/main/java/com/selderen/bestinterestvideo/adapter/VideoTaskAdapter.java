/*
 * Binds VideoTaskBean rows to a RecyclerView with title, a description coloured by bolds, a
 * progress bar with its count, and a button. The package-level bolds helper is also used by
 * VideoWithdrawAdapter, so changing it changes both lists. The button is disabled once
 * is_day_complete is 1; otherwise a tap sends the task's jump value to one VideoTaskListener.
 */
package com.selderen.bestinterestvideo.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selderen.bestinterestvideo.R;
import com.selderen.bestinterestvideo.bean.VideoTaskBean;

import java.util.List;

/**
 * Video tasks: title, description, progress and a button that reports the task's jump type.
 */
public class VideoTaskAdapter extends RecyclerView.Adapter<VideoTaskAdapter.ViewHolder> {

    private final Context context;
    private final List<VideoTaskBean> list;
    /**
     * Null until setVideoTaskListener is called; taps are ignored until then.
     */
    private VideoTaskListener listener;

    public VideoTaskAdapter(Context context, List<VideoTaskBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setVideoTaskListener(VideoTaskListener listener) {
        this.listener = listener;
    }

    /**
     * text with each inclusive [begin, end] pair of bolds in the accent colour; pairs past the text are skipped.
     */
    static SpannableString bolds(Context context, String text, List<List<Integer>> bolds) {
        // Null text becomes an empty span, so every pair is then skipped by the length check.
        SpannableString span = new SpannableString(text == null ? "" : text);
        if (bolds != null) for (List<Integer> b : bolds) {
            // A pair is used only with at least two entries, a start of 0 or more, an end inside
            // the text and start not after end; for "abcdef", [1,3] colours indices 1 to 3 with
            // end passed as 4, while [4,9] is skipped.
            if (b != null && b.size() > 1 && b.get(0) >= 0 && b.get(1) < span.length() && b.get(0) <= b.get(1))
                span.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.FF3F37)), b.get(0), b.get(1) + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_video_task, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        VideoTaskBean bean = list.get(position);
        holder.titleTv.setText(bean.title);
        holder.descTv.setText(bolds(context, bean.desc, bean.bolds));
        // A total of 0 would give a zero maximum, so the maximum is raised to 1; the bar itself
        // keeps progress within 0..max.
        holder.progressBar.setMax(Math.max(1, bean.progress_total_number));
        // Progress above the maximum is clamped by ProgressBar, so the bar shows full while the
        // text below can still read 7/5.
        holder.progressBar.setProgress(bean.progress_number);
        // The raw numbers are shown unclamped, so a total of 0 reads "0/0" even though the bar
        // maximum is 1.
        holder.progressTv.setText(bean.progress_number + "/" + bean.progress_total_number);
        // Only is_day_complete 1 counts as done; any other value leaves the task open.
        boolean done = 1 == bean.is_day_complete;
        holder.btnTv.setText(done ? "已完成" : "去完成");
        holder.btnTv.setBackgroundResource(done ? R.color.FF808080 : R.color.FA5A55);
        // A finished task's button is disabled, so its click listener below cannot fire.
        holder.btnTv.setEnabled(!done);
        holder.btnTv.setOnClickListener(v -> {
            // Sends jump, not the bean, so the caller routes by jump alone.
            if (listener != null) listener.click(bean.jump);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface VideoTaskListener {
        void click(int type);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleTv, descTv, progressTv, btnTv;
        ProgressBar progressBar;

        ViewHolder(View view) {
            super(view);
            titleTv = view.findViewById(R.id.titleTv);
            descTv = view.findViewById(R.id.descTv);
            progressTv = view.findViewById(R.id.progressTv);
            btnTv = view.findViewById(R.id.btnTv);
            progressBar = view.findViewById(R.id.progressBar);
        }
    }
}
