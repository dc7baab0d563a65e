/*
 * Connects a MineFragment to its inflated view. The constructor finds each required view under the
 * given root and fills the fragment's annotated fields. It also wires debounced click listeners:
 * onPageClick for the three page buttons, onViewClick for the layout entries, including
 * gexingLayout. unbind undoes all of this once, nulling the fragment's view fields and removing
 * every listener set here. Unlike the activity binding, there is only the two-argument
 * constructor, so the caller must pass the fragment's root view.
 */
package com.selderen.bestinterestvideo.mine;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selderen.bestinterestvideo.R;
import com.selderen.bestinterestvideo.view.CustomCircleImageView;
import com.selderen.bestinterestvideo.view.MyScrollView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Its null value is how a repeated unbind is detected.
   */
  private MineFragment target;

  /**
   * These fields hold views that received listeners. They are stored only so unbind can detach
   * them.
   */
  private View view7f0802b8;

  private View view7f0802b6;

  private View view7f0802b7;

  private View view7f080146;

  private View view7f080595;

  private View view7f080594;

  private View view7f080015;

  private View view7f0802e3;

  private View view7f0802d4;

  private View view7f080176;

  /**
   * source must contain every id below. A missing or wrongly typed view makes the lookup throw,
   * with the quoted description in its message.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.headImg, "field 'headImg'", CustomCircleImageView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.numberTv, "field 'numberTv'", TextView.class);
    target.levelTv = Utils.findRequiredViewAsType(source, R.id.levelTv, "field 'levelTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.moneyTv, "field 'moneyTv'", TextView.class);
    target.goldTv = Utils.findRequiredViewAsType(source, R.id.goldTv, "field 'goldTv'", TextView.class);
    target.silverTv = Utils.findRequiredViewAsType(source, R.id.silverTv, "field 'silverTv'", TextView.class);
    target.bronzeTv = Utils.findRequiredViewAsType(source, R.id.bronzeTv, "field 'bronzeTv'", TextView.class);
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.stateTv, "field 'stateTv'", TextView.class);
    target.mineBanner = Utils.findRequiredViewAsType(source, R.id.mineBanner, "field 'mineBanner'", Banner.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", RectangleIndicator.class);
    // Binding toolSwitch is what lets initView set it checked.
    target.toolSwitch = Utils.findRequiredViewAsType(source, R.id.toolSwitch, "field 'toolSwitch'", Switch.class);
    View view;
    // The page buttons have no fields. onPageClick tells them apart by id through its own map.
    view = Utils.findRequiredView(source, R.id.page_desire, "method 'onPageClick'");
    view7f0802b8 = view;
    // The debouncing listener drops a click that arrives before its posted reset has run on the
    // main thread, so a double tap opens one page.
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
    view = Utils.findRequiredView(source, R.id.exitLayout, "method 'onViewClick'");
    view7f080146 = view;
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
    // Binding gexingLayout here is what makes its case in onViewClick reachable.
    view = Utils.findRequiredView(source, R.id.gexingLayout, "method 'onViewClick'");
    view7f080176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind fails fast instead of touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fragment's references are cleared here; the views themselves remain in the view
    // hierarchy.
    target.scrollView = null;
    target.headImg = null;
    target.numberTv = null;
    target.levelTv = null;
    target.moneyTv = null;
    target.goldTv = null;
    target.silverTv = null;
    target.bronzeTv = null;
    target.stateTv = null;
    target.mineBanner = null;
    target.indicator = null;
    target.toolSwitch = null;

    // The anonymous listeners capture the fragment, so each one is removed before its view
    // reference is dropped.
    view7f0802b8.setOnClickListener(null);
    view7f0802b8 = null;
    view7f0802b6.setOnClickListener(null);
    view7f0802b6 = null;
    view7f0802b7.setOnClickListener(null);
    view7f0802b7 = null;
    view7f080146.setOnClickListener(null);
    view7f080146 = null;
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
    view7f080176.setOnClickListener(null);
    view7f080176 = null;
  }
}
