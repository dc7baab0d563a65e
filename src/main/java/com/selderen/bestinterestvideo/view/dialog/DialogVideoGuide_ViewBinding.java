/*
 * Finds the guide dialog's amount text, confirm text and close image by id under a source view and
 * stores them in its fields, then nulls all three when unbind is called.
 */
package com.selderen.bestinterestvideo.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selderen.bestinterestvideo.R;

public class DialogVideoGuide_ViewBinding implements Unbinder {
  private DialogVideoGuide target;

  public DialogVideoGuide_ViewBinding(DialogVideoGuide target) {
    // Uses the window's decor view as the lookup root, so this constructor only works once the
    // dialog's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public DialogVideoGuide_ViewBinding(DialogVideoGuide target, View source) {
    this.target = target;

    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.moneyTv, "field 'moneyTv'", TextView.class);
    target.sureTv = Utils.findRequiredViewAsType(source, R.id.sureTv, "field 'sureTv'", TextView.class);
    target.closeImg = Utils.findRequiredViewAsType(source, R.id.closeImg, "field 'closeImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    DialogVideoGuide target = this.target;
    // Unbinding works once: the first call clears target, so a repeated call throws instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moneyTv = null;
    target.sureTv = null;
    target.closeImg = null;
  }
}
