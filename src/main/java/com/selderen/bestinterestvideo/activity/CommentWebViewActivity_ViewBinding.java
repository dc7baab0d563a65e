/*
 * Connects CommentWebViewActivity's annotated fields to the views in its layout and routes backImg
 * clicks to onViewClick. The constructor looks up each view by id, and the one-argument form
 * searches the window's decor view. unbind clears those fields and removes the click listener.
 */
package com.selderen.bestinterestvideo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selderen.bestinterestvideo.R;
import com.selderen.bestinterestvideo.view.CustomWebView;
import com.selderen.bestinterestvideo.view.RoundProgressBar;

public class CommentWebViewActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected and rejected.
   */
  private CommentWebViewActivity target;

  private View backImgView;

  @UiThread
  public CommentWebViewActivity_ViewBinding(CommentWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentWebViewActivity_ViewBinding(final CommentWebViewActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the id is missing or the view has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.backImg, "field 'backImg' and method 'onViewClick'");
    target.backImg = Utils.castView(view, R.id.backImg, "field 'backImg'", ImageView.class);
    backImgView = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so rapid taps on
    // back run onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", CustomWebView.class);
    target.circleProgress = Utils.findRequiredViewAsType(source, R.id.circleProgress, "field 'circleProgress'", RoundProgressBar.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progressLayout, "field 'progressLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.titleTv = null;
    target.webView = null;
    target.circleProgress = null;
    target.progressLayout = null;

    // The separate backImgView reference lets the listener be removed after the target's field has
    // already been cleared.
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
