/*
 * Looks up the dialog's two ImageViews by id under a source view, writes them into its
 * package-visible fields, and nulls them again on unbind.
 */
package com.selderen.bestinterestvideo.view.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selderen.bestinterestvideo.R;

public class DialogVideoForDiamond_ViewBinding implements Unbinder {
  private DialogVideoForDiamond target;

  public DialogVideoForDiamond_ViewBinding(DialogVideoForDiamond target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DialogVideoForDiamond_ViewBinding(DialogVideoForDiamond target, View source) {
    this.target = target;

    target.openImg = Utils.findRequiredViewAsType(source, R.id.openImg, "field 'openImg'", ImageView.class);
    target.closeImg = Utils.findRequiredViewAsType(source, R.id.closeImg, "field 'closeImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    DialogVideoForDiamond target = this.target;
    // Unbinding works once: the first call clears target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.openImg = null;
    target.closeImg = null;
  }
}
