/*
 * Connects a MineActivity to its layout. The constructor looks up each required view by resource
 * id, stores it into the activity's fields, and attaches debounced click listeners that forward to
 * the activity's onViewClick or onPageClick. Views that only receive clicks are kept in the
 * private view fields here so unbind can find them again. unbind is the counterpart and must run
 * at most once: it clears the activity's view fields, removes every listener this object set and
 * drops its own references, so neither side keeps the layout reachable afterwards.
 */
package com.selderen.bestinterestvideo.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selderen.bestinterestvideo.R;
import com.selderen.bestinterestvideo.view.CustomCircleImageView;
import com.selderen.bestinterestvideo.view.MyScrollView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import pl.droidsonroids.gif.GifImageView;

public class MineActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null marks the bindings as already
   * cleared.
   */
  private MineActivity target;

  /**
   * Each view field below holds a view that got a click listener. It is kept only so unbind can
   * remove that listener and release the view.
   */
  private View view7f08006e;

  private View view7f080576;

  private View view7f0802b8;

  private View view7f0802b6;

  private View view7f0802b7;

  private View view7f080146;

  private View view7f0802ff;

  private View view7f080595;

  private View view7f080594;

  private View view7f080015;

  private View view7f0802e3;

  private View view7f0802d4;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be
   * set; otherwise every required lookup fails.
   */
  public MineActivity_ViewBinding(MineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an arbitrary root view. Any required id that is missing under source, or that
   * has the wrong class, makes the Utils lookup throw and leaves the activity partly bound.
   */
  public MineActivity_ViewBinding(final MineActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description appears only in the exception message when the lookup fails. It does
    // not affect which view is found.
    target.viewGroup = Utils.findRequiredViewAsType(source, R.id.viewGroup, "field 'viewGroup'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.userIcon, "field 'userIcon'", CustomCircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.describeTv = Utils.findRequiredViewAsType(source, R.id.describeTv, "field 'describeTv'", TextView.class);
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.stateTv, "field 'stateTv'", TextView.class);
    target.mineBanner = Utils.findRequiredViewAsType(source, R.id.mineBanner, "field 'mineBanner'", Banner.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", RectangleIndicator.class);
    // backImg is both a field and a click target, so the view is first found untyped and then cast
    // separately. The description names both uses so a failure message covers either.
    view = Utils.findRequiredView(source, R.id.backImg, "field 'backImg' and method 'onViewClick'");
    target.backImg = Utils.castView(view, R.id.backImg, "field 'backImg'", ImageView.class);
    view7f08006e = view;
    // ButterKnife's debouncing listener drops a click that arrives before its posted reset has run
    // on the main thread, so a fast double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.bannerLayout, "field 'bannerLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.userConfigImg, "field 'userConfigImg' and method 'onViewClick'");
    // userConfigImg follows the same find-then-cast pattern as backImg, ending as a GifImageView
    // field.
    target.userConfigImg = Utils.castView(view, R.id.userConfigImg, "field 'userConfigImg'", GifImageView.class);
    view7f080576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // page_desire, page_cancelAccount and page_contact get no field. They are bound only so clicks
    // reach onPageClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.page_desire, "method 'onPageClick'");
    view7f0802b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPageClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.page_cancelAccount, "method 'onPageClick'");
    view7f0802b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPageClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.page_contact, "method 'onPageClick'");
    view7f0802b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPageClick(p0);
      }
    });
    // The remaining layouts all share onViewClick, which must branch on the clicked view's id to
    // know which entry was tapped.
    view = Utils.findRequiredView(source, R.id.exitLayout, "method 'onViewClick'");
    view7f080146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recordTv, "method 'onViewClick'");
    view7f0802ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withDrawLayout, "method 'onViewClick'");
    view7f080595 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wishLayout, "method 'onViewClick'");
    view7f080594 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutLayout, "method 'onViewClick'");
    view7f080015 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.protocolLayout, "method 'onViewClick'");
    view7f0802e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privateLayout, "method 'onViewClick'");
    view7f0802d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  /**
   * Reverses the constructor. Calling it a second time throws instead of silently doing nothing.
   */
  @Override
  public void unbind() {
    MineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so any later call fails the check above.
    this.target = null;

    // Nulls only the activity fields the constructor assigned. Click-only views are released
    // below.
    target.viewGroup = null;
    target.scrollView = null;
    target.userIcon = null;
    target.name = null;
    target.describeTv = null;
    target.stateTv = null;
    target.mineBanner = null;
    target.indicator = null;
    target.backImg = null;
    target.bannerLayout = null;
    target.userConfigImg = null;

    // Each listener is removed before the reference is dropped. The anonymous listeners capture
    // target, so leaving them on the views would keep the activity reachable from the layout.
    view7f08006e.setOnClickListener(null);
    view7f08006e = null;
    view7f080576.setOnClickListener(null);
    view7f080576 = null;
    view7f0802b8.setOnClickListener(null);
    view7f0802b8 = null;
    view7f0802b6.setOnClickListener(null);
    view7f0802b6 = null;
    view7f0802b7.setOnClickListener(null);
    view7f0802b7 = null;
    view7f080146.setOnClickListener(null);
    view7f080146 = null;
    view7f0802ff.setOnClickListener(null);
    view7f0802ff = null;
    view7f080595.setOnClickListener(null);
    view7f080595 = null;
    view7f080594.setOnClickListener(null);
    view7f080594 = null;
    view7f080015.setOnClickListener(null);
    view7f080015 = null;
    view7f0802e3.setOnClickListener(null);
    view7f0802e3 = null;
    view7f0802d4.setOnClickListener(null);
    view7f0802d4 = null;
  }
}
