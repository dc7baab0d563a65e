/*
 * Fills ShoppingTabFragment's smartRefreshLayout and recycler from the inflated view, and clears
 * both fields in unbind. The constructor fails through findRequiredViewAsType when either id is
 * missing or has another type. unbind may run only once, and a second call throws
 * IllegalStateException.
 */
package com.selderen.bestinterestvideo.shopping;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selderen.bestinterestvideo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShoppingTabFragment_ViewBinding implements Unbinder {
  private ShoppingTabFragment target;

  public ShoppingTabFragment_ViewBinding(ShoppingTabFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShoppingTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recycler = null;
  }
}
