/*
 * Binds the nine views DialogClockLottery uses, including the ViewFlipper that holds the broadcast
 * rows, and clears them on unbind. The one-argument form searches the dialog window's decor view,
 * and every lookup throws if its id is missing or of another type. After unbind sureTv is null, so
 * DialogClockLottery.setBean then only stores new data.
 */
package com.selderen.bestinterestvideo.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selderen.bestinterestvideo.R;

public class DialogClockLottery_ViewBinding implements Unbinder {
  private DialogClockLottery target;

  public DialogClockLottery_ViewBinding(DialogClockLottery target) {
    this(target, target.getWindow().getDecorView());
  }

  public DialogClockLottery_ViewBinding(DialogClockLottery target, View source) {
    this.target = target;

    target.picImg = Utils.findRequiredViewAsType(source, R.id.picImg, "field 'picImg'", ImageView.class);
    target.dayTv = Utils.findRequiredViewAsType(source, R.id.dayTv, "field 'dayTv'", TextView.class);
    target.progressTv = Utils.findRequiredViewAsType(source, R.id.progressTv, "field 'progressTv'", TextView.class);
    target.awardImg = Utils.findRequiredViewAsType(source, R.id.awardImg, "field 'awardImg'", ImageView.class);
    target.awardTv = Utils.findRequiredViewAsType(source, R.id.awardTv, "field 'awardTv'", TextView.class);
    // The flipper is looked up as a ViewFlipper, so a layout with another view type under this id
    // makes binding throw here.
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    target.sureTv = Utils.findRequiredViewAsType(source, R.id.sureTv, "field 'sureTv'", TextView.class);
    target.rewardTv = Utils.findRequiredViewAsType(source, R.id.rewardTv, "field 'rewardTv'", TextView.class);
    target.closeTv = Utils.findRequiredViewAsType(source, R.id.closeTv, "field 'closeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogClockLottery target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a repeated unbind throws instead of running twice.
    this.target = null;

    target.picImg = null;
    target.dayTv = null;
    target.progressTv = null;
    target.awardImg = null;
    target.awardTv = null;
    target.viewFlipper = null;
    target.sureTv = null;
    target.rewardTv = null;
    target.closeTv = null;
  }
}
