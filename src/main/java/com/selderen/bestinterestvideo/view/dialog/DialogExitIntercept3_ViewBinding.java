/*
 * Binds the confirm and close buttons of DialogExitIntercept3, by default from the dialog window's
 * decor view, and nulls them on unbind. A lookup throws if its id is missing or is not a TextView,
 * and a second unbind throws since target is already cleared.
 */
package com.selderen.bestinterestvideo.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selderen.bestinterestvideo.R;

public class DialogExitIntercept3_ViewBinding implements Unbinder {
  private DialogExitIntercept3 target;

  public DialogExitIntercept3_ViewBinding(DialogExitIntercept3 target) {
    this(target, target.getWindow().getDecorView());
  }

  public DialogExitIntercept3_ViewBinding(DialogExitIntercept3 target, View source) {
    this.target = target;

    target.sureTv = Utils.findRequiredViewAsType(source, R.id.sureTv, "field 'sureTv'", TextView.class);
    target.closeTv = Utils.findRequiredViewAsType(source, R.id.closeTv, "field 'closeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogExitIntercept3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sureTv = null;
    target.closeTv = null;
  }
}
