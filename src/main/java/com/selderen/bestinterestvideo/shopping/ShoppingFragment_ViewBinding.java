/*
 * Looks up ShoppingFragment's views in the given root, assigns them to the fragment's fields, and
 * points five views' taps at the fragment's single onViewClick, passing the tapped view. Three of
 * those five views are also fields; backTv and fuliLayout are used only for clicks. For each click
 * view the binding keeps its own reference, so unbind can detach the listeners after every
 * fragment field has been nulled. A second unbind throws.
 */
package com.selderen.bestinterestvideo.shopping;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selderen.bestinterestvideo.R;
import com.selderen.bestinterestvideo.view.MyScrollView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds ShoppingFragment's views and routes taps on searchCleanImg, newImg, limitTimeImg, backTv
 * and fuliLayout to its onViewClick.
 */
public class ShoppingFragment_ViewBinding implements Unbinder {
  private ShoppingFragment target;

  /**
   * These five view fields exist only so unbind can reach the click views; they are separate from
   * the fragment's fields, which unbind clears first.
   */
  private View searchCleanImgView;

  private View newImgView;

  private View limitTimeImgView;

  private View backTvView;

  private View fuliLayoutView;

  /**
   * All binding happens here at once; a missing required id throws at that point, and the fields
   * assigned before it stay assigned.
   */
  public ShoppingFragment_ViewBinding(final ShoppingFragment target, View source) {
    this.target = target;

    View view;
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.searchEt, "field 'searchEt'", EditText.class);
    // Found untyped and then cast because the same view serves as both field and click target; a
    // wrong type fails with the quoted field name.
    view = Utils.findRequiredView(source, R.id.searchCleanImg, "field 'searchCleanImg' and method 'onViewClick'");
    target.searchCleanImg = Utils.castView(view, R.id.searchCleanImg, "field 'searchCleanImg'", ImageView.class);
    searchCleanImgView = view;
    // Each listener is a debouncing one: further taps are dropped until the main thread runs the
    // reset posted after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.searchRecycler = Utils.findRequiredViewAsType(source, R.id.searchRecycler, "field 'searchRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.newImg, "field 'newImg' and method 'onViewClick'");
    target.newImg = Utils.castView(view, R.id.newImg, "field 'newImg'", ImageView.class);
    newImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.limitTimeImg, "field 'limitTimeImg' and method 'onViewClick'");
    target.limitTimeImg = Utils.castView(view, R.id.limitTimeImg, "field 'limitTimeImg'", ImageView.class);
    limitTimeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // These are plain field bindings; each fails with its quoted name if the id is absent or its
    // view is not of the given class.
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    // noDataLayout is bound as MyScrollView, so the layout must use that class for this id.
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", MyScrollView.class);
    target.recommendRecycler = Utils.findRequiredViewAsType(source, R.id.recommendRecycler, "field 'recommendRecycler'", RecyclerView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", LinearLayout.class);
    target.fuliImg = Utils.findRequiredViewAsType(source, R.id.fuliImg, "field 'fuliImg'", ImageView.class);
    target.fuliTv = Utils.findRequiredViewAsType(source, R.id.fuliTv, "field 'fuliTv'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    // backTv and fuliLayout are looked up without a cast and without a field, since only their
    // taps are used.
    view = Utils.findRequiredView(source, R.id.backTv, "method 'onViewClick'");
    backTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fuliLayout, "method 'onViewClick'");
    fuliLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShoppingFragment target = this.target;
    // Throws when target has already been cleared, so each binding unbinds only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEt = null;
    target.searchCleanImg = null;
    target.searchRecycler = null;
    target.newImg = null;
    target.limitTimeImg = null;
    target.viewFlipper = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.smartRefreshLayout = null;
    target.coordinatorLayout = null;
    target.noDataLayout = null;
    target.recommendRecycler = null;
    target.topLayout = null;
    target.fuliImg = null;
    target.fuliTv = null;
    target.appBarLayout = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold
    // listeners that reach the fragment.
    searchCleanImgView.setOnClickListener(null);
    searchCleanImgView = null;
    newImgView.setOnClickListener(null);
    newImgView = null;
    limitTimeImgView.setOnClickListener(null);
    limitTimeImgView = null;
    backTvView.setOnClickListener(null);
    backTvView = null;
    fuliLayoutView.setOnClickListener(null);
    fuliLayoutView = null;
  }
}
