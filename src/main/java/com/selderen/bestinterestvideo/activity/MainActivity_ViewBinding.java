/*
 * Connects MainActivity's annotated fields to the views of its layout and sends clicks on the four
 * tab layouts to onViewClick with the tapped view. The constructor finds each view by id, using
 * the window's decor view when no source is given, and keeps its own reference to each clickable
 * layout. unbind clears the target's fields and removes the four click listeners. A second call to
 * unbind throws.
 */
package com.selderen.bestinterestvideo.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selderen.bestinterestvideo.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which checks it to detect a repeat call.
   */
  private MainActivity target;

  /**
   * These references are kept apart from the target's fields, so the listeners can still be
   * removed after those fields are nulled.
   */
  private View videoLayoutView;
  private View taskLayoutView;
  private View withdrawLayoutView;
  private View mineLayoutView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.videoTv = Utils.findRequiredViewAsType(source, R.id.videoTv, "field 'videoTv'", TextView.class);
    // Indicator views are found without a type cast because the field is a plain View.
    target.videoView = Utils.findRequiredView(source, R.id.videoView, "field 'videoView'");
    // The same view object is stored in the target field and in videoLayoutView. Its listener
    // passes the view along so onViewClick can switch on its id.
    view = Utils.findRequiredView(source, R.id.videoLayout, "field 'videoLayout' and method 'onViewClick'");
    target.videoLayout = Utils.castView(view, R.id.videoLayout, "field 'videoLayout'", LinearLayout.class);
    videoLayoutView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a fast double
    // tap leads to a single tab switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.taskTv = Utils.findRequiredViewAsType(source, R.id.taskTv, "field 'taskTv'", TextView.class);
    target.taskView = Utils.findRequiredView(source, R.id.taskView, "field 'taskView'");
    // The task, withdraw and mine tabs repeat the same pattern as the video tab: find, cast, keep
    // the reference, attach the listener.
    view = Utils.findRequiredView(source, R.id.taskLayout, "field 'taskLayout' and method 'onViewClick'");
    target.taskLayout = Utils.castView(view, R.id.taskLayout, "field 'taskLayout'", LinearLayout.class);
    taskLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.withdrawTv = Utils.findRequiredViewAsType(source, R.id.withdrawTv, "field 'withdrawTv'", TextView.class);
    target.withdrawView = Utils.findRequiredView(source, R.id.withdrawView, "field 'withdrawView'");
    view = Utils.findRequiredView(source, R.id.withdrawLayout, "field 'withdrawLayout' and method 'onViewClick'");
    target.withdrawLayout = Utils.castView(view, R.id.withdrawLayout, "field 'withdrawLayout'", LinearLayout.class);
    withdrawLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mineTv = Utils.findRequiredViewAsType(source, R.id.mineTv, "field 'mineTv'", TextView.class);
    target.mineView = Utils.findRequiredView(source, R.id.mineView, "field 'mineView'");
    view = Utils.findRequiredView(source, R.id.mineLayout, "field 'mineLayout' and method 'onViewClick'");
    target.mineLayout = Utils.castView(view, R.id.mineLayout, "field 'mineLayout'", LinearLayout.class);
    mineLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // bottomLayout and content have no click handler; they are only assigned.
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", LinearLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoTv = null;
    target.videoView = null;
    target.videoLayout = null;
    target.taskTv = null;
    target.taskView = null;
    target.taskLayout = null;
    target.withdrawTv = null;
    target.withdrawView = null;
    target.withdrawLayout = null;
    target.mineTv = null;
    target.mineView = null;
    target.mineLayout = null;
    target.bottomLayout = null;
    target.content = null;

    // Each tab layout's listener is removed through the kept reference, and then the reference is
    // dropped.
    videoLayoutView.setOnClickListener(null);
    videoLayoutView = null;
    taskLayoutView.setOnClickListener(null);
    taskLayoutView = null;
    withdrawLayoutView.setOnClickListener(null);
    withdrawLayoutView = null;
    mineLayoutView.setOnClickListener(null);
    mineLayoutView = null;
  }
}
