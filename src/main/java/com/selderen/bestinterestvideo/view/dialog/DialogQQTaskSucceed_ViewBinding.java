/*
 * Finds the count and confirm TextViews of DialogQQTaskSucceed by id, stores them in its fields
 * and clears both in unbind. A missing id or wrong view type fails with an error naming the field.
 */
package com.selderen.bestinterestvideo.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selderen.bestinterestvideo.R;

public class DialogQQTaskSucceed_ViewBinding implements Unbinder {
  private DialogQQTaskSucceed target;

  public DialogQQTaskSucceed_ViewBinding(DialogQQTaskSucceed target) {
    // Uses the dialog window's decor view as the place to search, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public DialogQQTaskSucceed_ViewBinding(DialogQQTaskSucceed target, View source) {
    this.target = target;

    target.numberTv = Utils.findRequiredViewAsType(source, R.id.numberTv, "field 'numberTv'", TextView.class);
    target.sureTv = Utils.findRequiredViewAsType(source, R.id.sureTv, "field 'sureTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogQQTaskSucceed target = this.target;
    // Allowed once only: a repeat call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numberTv = null;
    target.sureTv = null;
  }
}
