/*
 * Connects WaitPrizeFragment's annotated fields and its click method to the layout's views. The
 * constructor looks up each required view by id, assigns it to the fragment, and routes clicks on
 * openBlindBoxLayout through a DebouncingOnClickListener to onViewClick. unbind undoes this once,
 * and a second call throws IllegalStateException.
 */
package com.selderen.bestinterestvideo.shopping.prize;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selderen.bestinterestvideo.R;

public class WaitPrizeFragment_ViewBinding implements Unbinder {
    private WaitPrizeFragment target;
    /**
     * Kept only so that unbind can detach the click listener.
     */
    private View view7f0802aa;

    public WaitPrizeFragment_ViewBinding(final WaitPrizeFragment target, View source) {
        this.target = target;

        View view;
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", LinearLayout.class);
        target.blindBoxImg = Utils.findRequiredViewAsType(source, R.id.blindBoxImg, "field 'blindBoxImg'", ImageView.class);
        target.surplusTv = Utils.findRequiredViewAsType(source, R.id.surplusTv, "field 'surplusTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.openBlindBoxLayout, "method 'onViewClick'");
        view7f0802aa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick();
            }
        });
    }

    @Override
    public void unbind() {
        WaitPrizeFragment target = this.target;
        // target is cleared on the first unbind, so this rejects a repeated call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;
        target.noDataLayout = null;
        target.blindBoxImg = null;
        target.surplusTv = null;

        // Removing the listener drops the anonymous listener's captured reference to the fragment.
        view7f0802aa.setOnClickListener(null);
        view7f0802aa = null;
    }
}
