/*
 * Binds and unbinds the three TextView fields of DialogAlmightyCodeComplete. The one-argument
 * constructor searches the dialog window's decor view, so the views must already be in that
 * window, since findRequiredViewAsType throws when an id is missing or has another type; unbind
 * clears the fields again.
 */
package com.selderen.bestinterestvideo.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selderen.bestinterestvideo.R;

public class DialogAlmightyCodeComplete_ViewBinding implements Unbinder {
  private DialogAlmightyCodeComplete target;

  public DialogAlmightyCodeComplete_ViewBinding(DialogAlmightyCodeComplete target) {
    this(target, target.getWindow().getDecorView());
  }

  public DialogAlmightyCodeComplete_ViewBinding(DialogAlmightyCodeComplete target, View source) {
    this.target = target;

    target.ratioTv = Utils.findRequiredViewAsType(source, R.id.ratioTv, "field 'ratioTv'", TextView.class);
    target.sureTv = Utils.findRequiredViewAsType(source, R.id.sureTv, "field 'sureTv'", TextView.class);
    target.closeTv = Utils.findRequiredViewAsType(source, R.id.closeTv, "field 'closeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogAlmightyCodeComplete target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratioTv = null;
    target.sureTv = null;
    target.closeTv = null;
  }
}
