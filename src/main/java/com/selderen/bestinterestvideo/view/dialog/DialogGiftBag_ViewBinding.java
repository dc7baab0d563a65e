/*
 * Finds the five TextViews of DialogGiftBag by id and stores them in its fields, and sets them
 * back to null in unbind. A missing or wrongly typed view fails at once with an error naming the
 * field.
 */
package com.selderen.bestinterestvideo.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selderen.bestinterestvideo.R;

public class DialogGiftBag_ViewBinding implements Unbinder {
  private DialogGiftBag target;

  public DialogGiftBag_ViewBinding(DialogGiftBag target) {
    // Uses the dialog window's decor view as the search root, so the layout must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public DialogGiftBag_ViewBinding(DialogGiftBag target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.moneyTv, "field 'moneyTv'", TextView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.numberTv, "field 'numberTv'", TextView.class);
    // Once unbind clears this field, DialogGiftBag's setTime stops writing the countdown because
    // of its null check.
    target.countdownTv = Utils.findRequiredViewAsType(source, R.id.countdownTv, "field 'countdownTv'", TextView.class);
    target.sureTv = Utils.findRequiredViewAsType(source, R.id.sureTv, "field 'sureTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogGiftBag target = this.target;
    // A second unbind call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.moneyTv = null;
    target.numberTv = null;
    target.countdownTv = null;
    target.sureTv = null;
  }
}
