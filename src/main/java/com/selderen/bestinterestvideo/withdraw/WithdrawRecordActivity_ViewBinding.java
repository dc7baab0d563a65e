/*
 * Connects a WithdrawRecordActivity to its views. It stores backImg, recycler, smartRefreshLayout,
 * toMoney and noDataLayout in the activity's fields, and sends clicks on backImg and toMoney to
 * onViewClick through debouncing listeners. The one-argument constructor searches the activity's
 * whole window. unbind clears the fields and detaches both listeners, and throws if called again.
 */
package com.selderen.bestinterestvideo.withdraw;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selderen.bestinterestvideo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WithdrawRecordActivity_ViewBinding implements Unbinder {
  private WithdrawRecordActivity target;

  private View view7f090079;

  private View view7f09020f;

  public WithdrawRecordActivity_ViewBinding(WithdrawRecordActivity target) {
    // Searching from the window's decor view only finds the views once the activity's content has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawRecordActivity_ViewBinding(final WithdrawRecordActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the backImg field and its click binding; castView checks that it
    // really is an ImageView.
    view = Utils.findRequiredView(source, R.id.backImg, "field 'backImg' and method 'onViewClick'");
    target.backImg = Utils.castView(view, R.id.backImg, "field 'backImg'", ImageView.class);
    view7f090079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // toMoney is bound the same way as backImg: one view fills the field and gets the click
    // listener.
    view = Utils.findRequiredView(source, R.id.toMoney, "field 'toMoney' and method 'onViewClick'");
    target.toMoney = Utils.castView(view, R.id.toMoney, "field 'toMoney'", TextView.class);
    view7f09020f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WithdrawRecordActivity target = this.target;
    // Repeated unbinding is rejected with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.recycler = null;
    target.smartRefreshLayout = null;
    target.toMoney = null;
    target.noDataLayout = null;

    // Detaching the listeners stops the kept views from holding the activity through them.
    view7f090079.setOnClickListener(null);
    view7f090079 = null;
    view7f09020f.setOnClickListener(null);
    view7f09020f = null;
  }
}
