/*
 * Connects TenRewardsActivity's view fields to the views in its layout, and routes clicks on five
 * views to the activity's onViewClick. The constructor looks up each required id and fails when
 * one is missing or has the wrong type. Views with listeners are also kept in this binding's own
 * fields, so unbind can detach those listeners after clearing the activity's fields. unbind may
 * run once, and a second call throws IllegalStateException.
 */
package com.selderen.bestinterestvideo.shopping;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selderen.bestinterestvideo.R;
import com.selderen.bestinterestvideo.view.MyScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TenRewardsActivity_ViewBinding implements Unbinder {
  private TenRewardsActivity target;

  private View freeLayoutClick;
  private View backImgClick;
  private View strategyImgClick;
  private View toLotteryLayoutClick;
  private View calendarTvClick;

  public TenRewardsActivity_ViewBinding(TenRewardsActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public TenRewardsActivity_ViewBinding(TenRewardsActivity target, View source) {
    this.target = target;

    // view is a scratch variable, reassigned for each clickable lookup before its listener is set.
    View view;
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.lotteryDayTv = Utils.findRequiredViewAsType(source, R.id.lotteryDayTv, "field 'lotteryDayTv'", TextView.class);
    target.lotteryNumTv = Utils.findRequiredViewAsType(source, R.id.lotteryNumTv, "field 'lotteryNumTv'", TextView.class);
    target.toLotteryImg = Utils.findRequiredViewAsType(source, R.id.toLotteryImg, "field 'toLotteryImg'", ImageView.class);
    target.toDayNumTv = Utils.findRequiredViewAsType(source, R.id.toDayNumTv, "field 'toDayNumTv'", TextView.class);
    target.surplusNumTv = Utils.findRequiredViewAsType(source, R.id.surplusNumTv, "field 'surplusNumTv'", TextView.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tipTv, "field 'tipTv'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    // freeLayout is looked up once. It is cast to LinearLayout for the field and also kept as a
    // click source.
    view = Utils.findRequiredView(source, R.id.freeLayout, "field 'freeLayout' and method 'onViewClick'");
    target.freeLayout = Utils.castView(view, R.id.freeLayout, "field 'freeLayout'", LinearLayout.class);
    freeLayoutClick = view;
    // DebouncingOnClickListener drops clicks that arrive too close together before calling
    // doClick, so a quick double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.btnTv = Utils.findRequiredViewAsType(source, R.id.btnTv, "field 'btnTv'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
    target.goodsLayout = Utils.findRequiredViewAsType(source, R.id.goodsLayout, "field 'goodsLayout'", FrameLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.recommendRecycler = Utils.findRequiredViewAsType(source, R.id.recommendRecycler, "field 'recommendRecycler'", RecyclerView.class);
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", RelativeLayout.class);
    // backImg, strategyImg, toLotteryLayout and calendarTv have no field on the activity. Only
    // this binding holds them, so that unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.backImg, "method 'onViewClick'");
    backImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.strategyImg, "method 'onViewClick'");
    strategyImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toLotteryLayout, "method 'onViewClick'");
    toLotteryLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.calendarTv, "method 'onViewClick'");
    calendarTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TenRewardsActivity target = this.target;
    // Clearing target first makes any second unbind fail here, before the click views, which are
    // already null, are touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.lotteryDayTv = null;
    target.lotteryNumTv = null;
    target.toLotteryImg = null;
    target.toDayNumTv = null;
    target.surplusNumTv = null;
    target.tipTv = null;
    target.progressBar = null;
    target.text1 = null;
    target.text2 = null;
    target.freeLayout = null;
    target.btnTv = null;
    target.scrollView = null;
    target.goodsLayout = null;
    target.recycler = null;
    target.recommendRecycler = null;
    target.viewFlipper = null;
    target.tv1 = null;
    target.topLayout = null;

    // Removing each listener drops the view's reference to the listener, which holds the activity.
    freeLayoutClick.setOnClickListener(null);
    freeLayoutClick = null;
    backImgClick.setOnClickListener(null);
    backImgClick = null;
    strategyImgClick.setOnClickListener(null);
    strategyImgClick = null;
    toLotteryLayoutClick.setOnClickListener(null);
    toLotteryLayoutClick = null;
    calendarTvClick.setOnClickListener(null);
    calendarTvClick = null;
  }
}
