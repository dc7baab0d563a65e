/*
 * Fills DialogAlert's five view fields by id from a source view and clears them on unbind. The
 * one-argument constructor searches the dialog window's decor view, so the content must already be
 * set. A view that is missing or of the wrong type throws at bind time.
 */
package com.selderen.bestinterestvideo.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selderen.bestinterestvideo.R;

public class DialogAlert_ViewBinding implements Unbinder {
  private DialogAlert target;

  public DialogAlert_ViewBinding(DialogAlert target) {
    this(target, target.getWindow().getDecorView());
  }

  public DialogAlert_ViewBinding(DialogAlert target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
    target.picImg = Utils.findRequiredViewAsType(source, R.id.picImg, "field 'picImg'", ImageView.class);
    target.sureTv = Utils.findRequiredViewAsType(source, R.id.sureTv, "field 'sureTv'", TextView.class);
    target.closeTv = Utils.findRequiredViewAsType(source, R.id.closeTv, "field 'closeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogAlert target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means this binding no longer refers to the dialog.
    this.target = null;

    target.titleTv = null;
    target.contentTv = null;
    target.picImg = null;
    target.sureTv = null;
    target.closeTv = null;
  }
}
