/*
 * Finds DialogLogin's login and close TextViews by id, stores them in the dialog's fields and
 * clears them in unbind. A missing id or wrong view type fails with an error naming the field.
 */
package com.selderen.bestinterestvideo.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selderen.bestinterestvideo.R;

public class DialogLogin_ViewBinding implements Unbinder {
  private DialogLogin target;

  public DialogLogin_ViewBinding(DialogLogin target) {
    // Searches from the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DialogLogin_ViewBinding(DialogLogin target, View source) {
    this.target = target;

    target.loginTv = Utils.findRequiredViewAsType(source, R.id.loginTv, "field 'loginTv'", TextView.class);
    target.closeTv = Utils.findRequiredViewAsType(source, R.id.closeTv, "field 'closeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogLogin target = this.target;
    // unbind may run only once, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginTv = null;
    target.closeTv = null;
  }
}
