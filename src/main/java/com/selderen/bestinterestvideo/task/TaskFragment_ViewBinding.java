/*
 * Connects TaskFragment's diamondNumTv and recycler fields and its onViewClick method to the
 * layout. Clicks on the img view pass through a DebouncingOnClickListener and forward the clicked
 * view to onViewClick. unbind clears the fields and the listener, and throws IllegalStateException
 * if called again.
 */
package com.selderen.bestinterestvideo.task;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selderen.bestinterestvideo.R;

public class TaskFragment_ViewBinding implements Unbinder {
    private TaskFragment target;
    /**
     * Kept so that unbind can remove the listener it set.
     */
    private View view7f0801b8;

    public TaskFragment_ViewBinding(final TaskFragment target, View source) {
        this.target = target;

        View view;
        target.diamondNumTv = Utils.findRequiredViewAsType(source, R.id.diamondNumTv, "field 'diamondNumTv'", TextView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.img, "method 'onViewClick'");
        view7f0801b8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        TaskFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind fail the check above.
        this.target = null;

        target.diamondNumTv = null;
        target.recycler = null;

        // Removing the listener drops the captured fragment reference held by the anonymous
        // listener.
        view7f0801b8.setOnClickListener(null);
        view7f0801b8 = null;
    }
}
