/*
 * Finds DialogPrizeStep's list layout and its two TextViews by id and stores them in the dialog's
 * fields; unbind nulls all three. A missing id or wrong type fails with an error naming the field.
 */
package com.selderen.bestinterestvideo.view.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selderen.bestinterestvideo.R;

public class DialogPrizeStep_ViewBinding implements Unbinder {
  private DialogPrizeStep target;

  public DialogPrizeStep_ViewBinding(DialogPrizeStep target) {
    // Looks the views up under the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DialogPrizeStep_ViewBinding(DialogPrizeStep target, View source) {
    this.target = target;

    target.listLayout = Utils.findRequiredViewAsType(source, R.id.listLayout, "field 'listLayout'", LinearLayout.class);
    target.sureTv = Utils.findRequiredViewAsType(source, R.id.sureTv, "field 'sureTv'", TextView.class);
    target.closeTv = Utils.findRequiredViewAsType(source, R.id.closeTv, "field 'closeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogPrizeStep target = this.target;
    // Throws on a repeated unbind, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listLayout = null;
    target.sureTv = null;
    target.closeTv = null;
  }
}
