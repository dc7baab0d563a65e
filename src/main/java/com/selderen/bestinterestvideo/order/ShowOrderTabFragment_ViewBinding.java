/*
 * Looks up the tab fragment's views in the given root, storing each in its field, and wires taps
 * on backTopImg to onViewClick through a debouncing listener. unbind reverses this: it refuses a
 * second call, nulls every field and removes the click listener from the view it kept.
 */
package com.selderen.bestinterestvideo.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selderen.bestinterestvideo.R;
import com.selderen.bestinterestvideo.view.CustomCircleImageView;

/**
 * Binds ShowOrderTabFragment's list, empty view and four shortcuts, and routes taps on backTopImg
 * to its onViewClick.
 */
public class ShowOrderTabFragment_ViewBinding implements Unbinder {
  private ShowOrderTabFragment target;

  /**
   * Kept so unbind can still reach the view and detach its listener after the fragment's own field
   * has been nulled.
   */
  private View backTopImgView;

  public ShowOrderTabFragment_ViewBinding(final ShowOrderTabFragment target, View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", LinearLayout.class);
    // backTopImg is both a field and a click target, so it is found once untyped and then cast;
    // castView reports the same field name if the type does not match.
    view = Utils.findRequiredView(source, R.id.backTopImg, "field 'backTopImg' and method 'onViewClick'");
    target.backTopImg = Utils.castView(view, R.id.backTopImg, "field 'backTopImg'", ImageView.class);
    backTopImgView = view;
    // The debouncing listener drops further taps until the main thread has run the reset it posts
    // after the first; the tapped view is passed to the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The four shortcut groups are each a layout, a round image and a text, bound in order from 1
    // to 4.
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", LinearLayout.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", CustomCircleImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", LinearLayout.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", CustomCircleImageView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.layout3 = Utils.findRequiredViewAsType(source, R.id.layout3, "field 'layout3'", LinearLayout.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", CustomCircleImageView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.layout4 = Utils.findRequiredViewAsType(source, R.id.layout4, "field 'layout4'", LinearLayout.class);
    target.img4 = Utils.findRequiredViewAsType(source, R.id.img4, "field 'img4'", CustomCircleImageView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
  }

  @Override
  public void unbind() {
    ShowOrderTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind fail at the check above.
    this.target = null;

    target.recycler = null;
    target.smartRefreshLayout = null;
    target.noDataLayout = null;
    target.backTopImg = null;
    target.layout1 = null;
    target.img1 = null;
    target.tv1 = null;
    target.layout2 = null;
    target.img2 = null;
    target.tv2 = null;
    target.layout3 = null;
    target.img3 = null;
    target.tv3 = null;
    target.layout4 = null;
    target.img4 = null;
    target.tv4 = null;

    // Removing the listener drops the view's hold on the anonymous listener, which references the
    // fragment.
    backTopImgView.setOnClickListener(null);
    backTopImgView = null;
  }
}
