/*
 * Binds LoginActivity's wxLoginTv tap to onViewClick, and unbind removes the listener and drops
 * the references.
 */
package com.selderen.bestinterestvideo.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selderen.bestinterestvideo.R;

/**
 * Routes taps on wxLoginTv to LoginActivity's onViewClick.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View wxLoginTvView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Binding against the decor view finds views anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no wxLoginTv, so a renamed id fails at bind time instead of
    // silently.
    view = Utils.findRequiredView(source, R.id.wxLoginTv, "method 'onViewClick'");
    wxLoginTvView = view;
    // The debouncing listener drops rapid repeated taps, so one tap starts one sign-in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, since the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    wxLoginTvView.setOnClickListener(null);
    wxLoginTvView = null;
  }
}
