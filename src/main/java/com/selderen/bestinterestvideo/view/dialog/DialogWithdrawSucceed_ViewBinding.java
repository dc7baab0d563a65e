/*
 * Finds the withdrawal dialog's five TextViews by id under a source view and writes them into its
 * package-visible fields, then nulls them all on unbind.
 */
package com.selderen.bestinterestvideo.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selderen.bestinterestvideo.R;

public class DialogWithdrawSucceed_ViewBinding implements Unbinder {
  private DialogWithdrawSucceed target;

  public DialogWithdrawSucceed_ViewBinding(DialogWithdrawSucceed target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public DialogWithdrawSucceed_ViewBinding(DialogWithdrawSucceed target, View source) {
    this.target = target;

    // findRequiredViewAsType fails on a missing id or a non-TextView instead of leaving a null
    // field.
    target.sureTv = Utils.findRequiredViewAsType(source, R.id.sureTv, "field 'sureTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.moneyTv, "field 'moneyTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.countdownTv = Utils.findRequiredViewAsType(source, R.id.countdownTv, "field 'countdownTv'", TextView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.numberTv, "field 'numberTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogWithdrawSucceed target = this.target;
    // Unbinding works once: the first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sureTv = null;
    target.moneyTv = null;
    target.titleTv = null;
    target.countdownTv = null;
    target.numberTv = null;
  }
}
