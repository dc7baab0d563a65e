/*
 * Binds the three TextViews of a DialogUploadVersion to their views and clears them again. The
 * one-argument constructor looks the views up under the dialog window's decor view. unbind nulls
 * the fields and forgets the target, so it can run only once; a second call throws
 * IllegalStateException.
 */
package com.selderen.bestinterestvideo.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selderen.bestinterestvideo.R;

public class DialogUploadVersion_ViewBinding implements Unbinder {
  private DialogUploadVersion target;

  public DialogUploadVersion_ViewBinding(DialogUploadVersion target) {
    this(target, target.getWindow().getDecorView());
  }

  public DialogUploadVersion_ViewBinding(DialogUploadVersion target, View source) {
    this.target = target;

    // Each lookup fails when the id is missing under source or is not a TextView, and the quoted
    // field description names what was wanted.
    target.versionTv = Utils.findRequiredViewAsType(source, R.id.versionTv, "field 'versionTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
    target.sureTv = Utils.findRequiredViewAsType(source, R.id.sureTv, "field 'sureTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogUploadVersion target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so a repeated unbind reaches the check
    // above and throws.
    this.target = null;

    target.versionTv = null;
    target.contentTv = null;
    target.sureTv = null;
  }
}
