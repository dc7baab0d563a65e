/*
 * BaseActivity's ButterKnife.bind(this) reaches the one-argument constructor, which searches the
 * window's decor view. unbind, run from BaseActivity.onDestroy, clears rewardTv and both click
 * listeners.
 */
package com.selderen.bestinterestvideo.debris;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selderen.bestinterestvideo.R;

/**
 * Binds rewardTv of DebrisRewardActivity and routes taps on againTv and closeTv to its
 * onViewClick.
 */
public class DebrisRewardActivity_ViewBinding implements Unbinder {
  private DebrisRewardActivity target;

  /**
   * Held only so unbind can remove the listener, because the activity keeps no field for this
   * button.
   */
  private View againTvView;

  private View closeTvView;

  public DebrisRewardActivity_ViewBinding(DebrisRewardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DebrisRewardActivity_ViewBinding(final DebrisRewardActivity target, View source) {
    this.target = target;

    View view;
    target.rewardTv = Utils.findRequiredViewAsType(source, R.id.rewardTv, "field 'rewardTv'", TextView.class);
    // againTv and closeTv share one onViewClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.againTv, "method 'onViewClick'");
    againTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.closeTv, "method 'onViewClick'");
    closeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DebrisRewardActivity target = this.target;
    // A second unbind throws, and BaseActivity calls it only once, in onDestroy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rewardTv = null;

    againTvView.setOnClickListener(null);
    againTvView = null;
    closeTvView.setOnClickListener(null);
    closeTvView = null;
  }
}
