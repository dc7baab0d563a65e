/*
 * Assigns LaunchActivity's frame_layout, progressBar and progressLayout from a root view, and
 * unbind nulls them. The one-argument constructor searches the window's decor view, so the layout
 * must be set first.
 */
package com.selderen.bestinterestvideo.activity.start;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selderen.bestinterestvideo.R;

public class LaunchActivity_ViewBinding implements Unbinder {
    private LaunchActivity target;

    public LaunchActivity_ViewBinding(LaunchActivity target) {
      this(target, target.getWindow().getDecorView());
    }

    public LaunchActivity_ViewBinding(LaunchActivity target, View source) {
      this.target = target;

      // Each lookup throws if the id is missing or the view has another type, naming the field in
      // the error.
      target.frame_layout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frame_layout'", FrameLayout.class);
      target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
      target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progressLayout, "field 'progressLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      LaunchActivity target = this.target;
      // The first call clears target, so a second unbind throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.frame_layout = null;
      target.progressBar = null;
      target.progressLayout = null;
    }
}
