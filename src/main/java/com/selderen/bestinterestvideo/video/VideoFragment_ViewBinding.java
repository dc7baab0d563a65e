/*
 * ButterKnife binding for VideoFragment. The constructor finds diamondNumTv and redImg in the
 * given view and throws if either is missing or of another type. unbind clears both fields and may
 * run only once.
 */
package com.selderen.bestinterestvideo.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selderen.bestinterestvideo.R;

public class VideoFragment_ViewBinding implements Unbinder {
  private VideoFragment target;

  public VideoFragment_ViewBinding(VideoFragment target, View source) {
    this.target = target;

    target.diamondNumTv = Utils.findRequiredViewAsType(source, R.id.diamondNumTv, "field 'diamondNumTv'", TextView.class);
    target.redImg = Utils.findRequiredViewAsType(source, R.id.redImg, "field 'redImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    VideoFragment target = this.target;
    // A second unbind throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.diamondNumTv = null;
    target.redImg = null;
  }
}
