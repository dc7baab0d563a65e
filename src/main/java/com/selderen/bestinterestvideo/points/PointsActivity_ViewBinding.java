/*
 * Binds PointsActivity's two point texts and its back button, either from a given root or from the
 * activity's window, and undoes this in unbind.
 */
package com.selderen.bestinterestvideo.points;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selderen.bestinterestvideo.R;

/**
 * Binds PointsActivity's two point counts and routes taps on backImg to its onViewClick.
 */
public class PointsActivity_ViewBinding implements Unbinder {
  private PointsActivity target;

  /**
   * Holds the backImg view, which has no field on the activity, so that unbind can remove its
   * listener.
   */
  private View view7f08006e;

  public PointsActivity_ViewBinding(PointsActivity target) {
    // The decor view is the window's root, so every view of the activity's layout is found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  public PointsActivity_ViewBinding(final PointsActivity target, View source) {
    this.target = target;

    View view;
    target.integralTv = Utils.findRequiredViewAsType(source, R.id.integralTv, "field 'integralTv'", TextView.class);
    target.changeIntegralTv = Utils.findRequiredViewAsType(source, R.id.changeIntegralTv, "field 'changeIntegralTv'", TextView.class);
    // backImg is used only for clicks, so it is not cast and the description names just the
    // method.
    view = Utils.findRequiredView(source, R.id.backImg, "method 'onViewClick'");
    view7f08006e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick();
      }
    });
  }

  @Override
  public void unbind() {
    PointsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.integralTv = null;
    target.changeIntegralTv = null;

    view7f08006e.setOnClickListener(null);
    view7f08006e = null;
  }
}
