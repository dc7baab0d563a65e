/*
 * Binds the popup's recycler field to the view with id recycler when the popup is bound to its
 * content view, and unbind clears that field again. A second unbind throws, because the first call
 * nulls target.
 */
package com.selderen.bestinterestvideo.view.popupwindow;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selderen.bestinterestvideo.R;

public class MoreIndicatorPw_ViewBinding implements Unbinder {
  private MoreIndicatorPw target;

  @UiThread
  public MoreIndicatorPw_ViewBinding(MoreIndicatorPw target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreIndicatorPw target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
