/*
 * Sets and clears the six view fields of DialogClockLotteryGet. The one-argument constructor looks
 * in the dialog window's decor view, so it fits only after the layout is in that window. Each
 * lookup throws when the id is missing or the view is not of the stated type, naming the field in
 * the message. unbind nulls the fields so the dialog holds no views afterward.
 */
package com.selderen.bestinterestvideo.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selderen.bestinterestvideo.R;

public class DialogClockLotteryGet_ViewBinding implements Unbinder {
  private DialogClockLotteryGet target;

  public DialogClockLotteryGet_ViewBinding(DialogClockLotteryGet target) {
    this(target, target.getWindow().getDecorView());
  }

  public DialogClockLotteryGet_ViewBinding(DialogClockLotteryGet target, View source) {
    this.target = target;

    target.picImg = Utils.findRequiredViewAsType(source, R.id.picImg, "field 'picImg'", ImageView.class);
    target.dayTv = Utils.findRequiredViewAsType(source, R.id.dayTv, "field 'dayTv'", TextView.class);
    target.awardImg = Utils.findRequiredViewAsType(source, R.id.awardImg, "field 'awardImg'", ImageView.class);
    target.awardTv = Utils.findRequiredViewAsType(source, R.id.awardTv, "field 'awardTv'", TextView.class);
    target.sureTv = Utils.findRequiredViewAsType(source, R.id.sureTv, "field 'sureTv'", TextView.class);
    target.closeTv = Utils.findRequiredViewAsType(source, R.id.closeTv, "field 'closeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogClockLotteryGet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind throw at the check above.
    this.target = null;

    target.picImg = null;
    target.dayTv = null;
    target.awardImg = null;
    target.awardTv = null;
    target.sureTv = null;
    target.closeTv = null;
  }
}
