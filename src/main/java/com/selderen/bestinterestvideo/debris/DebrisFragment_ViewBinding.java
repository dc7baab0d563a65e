/*
 * Sets DebrisFragment's view fields from the inflated root and installs click listeners, and
 * unbind reverses both. ButterKnife.bind(this, rootView) in BaseFragment.onCreateView runs this
 * constructor, and onDestroyView calls unbind, so the fields hold views only between those two
 * points. findRequiredView throws when the layout lacks an id, so dropping any bound id from the
 * layout fails at view creation.
 */
package com.selderen.bestinterestvideo.debris;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.selderen.bestinterestvideo.R;

/**
 * Binds DebrisFragment's views and routes taps on toPointImg, getNumTv, ruleTv and
 * animationLayout to its onViewClick.
 */
public class DebrisFragment_ViewBinding implements Unbinder {
  private DebrisFragment target;

  /**
   * These views are held only so that unbind can remove their listeners.
   */
  private View toPointImgView;

  private View getNumTvView;

  private View ruleTvView;

  private View animationLayoutView;

  public DebrisFragment_ViewBinding(final DebrisFragment target, View source) {
    this.target = target;

    View view;
    target.silverImg = Utils.findRequiredViewAsType(source, R.id.silverImg, "field 'silverImg'", ImageView.class);
    target.goldImg = Utils.findRequiredViewAsType(source, R.id.goldImg, "field 'goldImg'", ImageView.class);
    target.bronzeImg = Utils.findRequiredViewAsType(source, R.id.bronzeImg, "field 'bronzeImg'", ImageView.class);
    target.silverTv = Utils.findRequiredViewAsType(source, R.id.silverTv, "field 'silverTv'", TextView.class);
    target.goldTv = Utils.findRequiredViewAsType(source, R.id.goldTv, "field 'goldTv'", TextView.class);
    target.bronzeTv = Utils.findRequiredViewAsType(source, R.id.bronzeTv, "field 'bronzeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toPointImg, "field 'toPointImg' and method 'onViewClick'");
    target.toPointImg = Utils.castView(view, R.id.toPointImg, "field 'toPointImg'", ImageView.class);
    toPointImgView = view;
    // DebouncingOnClickListener ignores further taps until the main thread has run the re-enable
    // it posts, so a quick double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.luckyvalueTv = Utils.findRequiredViewAsType(source, R.id.luckyvalueTv, "field 'luckyvalueTv'", TextView.class);
    target.isLuckyvalueLayout = Utils.findRequiredViewAsType(source, R.id.isLuckyvalueLayout, "field 'isLuckyvalueLayout'", LinearLayout.class);
    target.describeTv = Utils.findRequiredViewAsType(source, R.id.describeTv, "field 'describeTv'", TextView.class);
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.bannerLayout, "field 'bannerLayout'", LinearLayout.class);
    target.spaceLayout = Utils.findRequiredViewAsType(source, R.id.spaceLayout, "field 'spaceLayout'", LinearLayout.class);
    target.creationImg = Utils.findRequiredViewAsType(source, R.id.creationImg, "field 'creationImg'", LottieAnimationView.class);
    target.luckyvalueImg = Utils.findRequiredViewAsType(source, R.id.luckyvalueImg, "field 'luckyvalueImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.getNumTv, "field 'getNumTv' and method 'onViewClick'");
    target.getNumTv = Utils.castView(view, R.id.getNumTv, "field 'getNumTv'", TextView.class);
    getNumTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.getNumShouzhi = Utils.findRequiredViewAsType(source, R.id.getNumShouzhi, "field 'getNumShouzhi'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ruleTv, "field 'ruleTv' and method 'onViewClick'");
    target.ruleTv = Utils.castView(view, R.id.ruleTv, "field 'ruleTv'", TextView.class);
    ruleTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // animationLayout is bound for clicks only and has no field on the fragment, which is why the
    // message names just the method.
    view = Utils.findRequiredView(source, R.id.animationLayout, "method 'onViewClick'");
    animationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DebrisFragment target = this.target;
    // A second unbind throws, and BaseFragment nulls its unbinder after the first call so this is
    // not reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once the fields are nulled, code that touches these views after onDestroyView gets a
    // NullPointerException instead of a stale view.
    target.silverImg = null;
    target.goldImg = null;
    target.bronzeImg = null;
    target.silverTv = null;
    target.goldTv = null;
    target.bronzeTv = null;
    target.toPointImg = null;
    target.luckyvalueTv = null;
    target.isLuckyvalueLayout = null;
    target.describeTv = null;
    target.viewFlipper = null;
    target.bannerLayout = null;
    target.spaceLayout = null;
    target.creationImg = null;
    target.luckyvalueImg = null;
    target.getNumTv = null;
    target.getNumShouzhi = null;
    target.ruleTv = null;

    // Listeners are removed so that the views stop holding anonymous listeners that reference the
    // fragment.
    toPointImgView.setOnClickListener(null);
    toPointImgView = null;
    getNumTvView.setOnClickListener(null);
    getNumTvView = null;
    ruleTvView.setOnClickListener(null);
    ruleTvView = null;
    animationLayoutView.setOnClickListener(null);
    animationLayoutView = null;
  }
}
