/*
 * Looks up the four views of DialogGetBlindBox by id and stores them in its package-private
 * fields, then clears them again in unbind. Each lookup fails with an error naming the field if
 * the id is missing or the view has another type.
 */
package com.selderen.bestinterestvideo.view.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selderen.bestinterestvideo.R;

public class DialogGetBlindBox_ViewBinding implements Unbinder {
  private DialogGetBlindBox target;

  public DialogGetBlindBox_ViewBinding(DialogGetBlindBox target) {
    // With no source view given, the search starts at the dialog window's decor view, so the
    // content must already be in the window.
    this(target, target.getWindow().getDecorView());
  }

  public DialogGetBlindBox_ViewBinding(DialogGetBlindBox target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.surplusTv = Utils.findRequiredViewAsType(source, R.id.surplusTv, "field 'surplusTv'", TextView.class);
    target.continueTv = Utils.findRequiredViewAsType(source, R.id.continueTv, "field 'continueTv'", TextView.class);
    target.closeTv = Utils.findRequiredViewAsType(source, R.id.closeTv, "field 'closeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogGetBlindBox target = this.target;
    // Unbinding is one-shot: the first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.surplusTv = null;
    target.continueTv = null;
    target.closeTv = null;
  }
}
