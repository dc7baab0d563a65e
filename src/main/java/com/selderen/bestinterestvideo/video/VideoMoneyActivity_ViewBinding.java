/*
 * ButterKnife binding for VideoMoneyActivity. The one-argument constructor searches the window's
 * decor view and delegates to the two-argument one. That constructor binds four views by id and
 * throws if any is missing or of the wrong type. unbind nulls all four fields and throws if called
 * a second time.
 */
package com.selderen.bestinterestvideo.video;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selderen.bestinterestvideo.R;

public class VideoMoneyActivity_ViewBinding implements Unbinder {
  private VideoMoneyActivity target;

  public VideoMoneyActivity_ViewBinding(VideoMoneyActivity target) {
    // The decor view spans the whole window, so any id in the activity's content layout is found.
    this(target, target.getWindow().getDecorView());
  }

  public VideoMoneyActivity_ViewBinding(VideoMoneyActivity target, View source) {
    this.target = target;

    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.moneyTv, "field 'moneyTv'", TextView.class);
    target.describeTv = Utils.findRequiredViewAsType(source, R.id.describeTv, "field 'describeTv'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", RelativeLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VideoMoneyActivity target = this.target;
    // A second unbind throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moneyTv = null;
    target.describeTv = null;
    target.contentLayout = null;
    target.layout = null;
  }
}
