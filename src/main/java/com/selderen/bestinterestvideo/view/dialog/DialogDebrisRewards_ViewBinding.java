/*
 * Connects the row container and the two buttons of DialogDebrisRewards to its fields and clears
 * them on unbind. The one-argument form searches the dialog window's decor view, and a missing id
 * or a view of another type, such as listLayout not being a LinearLayout, makes the lookup throw.
 * A repeated unbind throws too.
 */
package com.selderen.bestinterestvideo.view.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selderen.bestinterestvideo.R;

public class DialogDebrisRewards_ViewBinding implements Unbinder {
  private DialogDebrisRewards target;

  public DialogDebrisRewards_ViewBinding(DialogDebrisRewards target) {
    this(target, target.getWindow().getDecorView());
  }

  public DialogDebrisRewards_ViewBinding(DialogDebrisRewards target, View source) {
    this.target = target;

    target.listLayout = Utils.findRequiredViewAsType(source, R.id.listLayout, "field 'listLayout'", LinearLayout.class);
    target.sureTv = Utils.findRequiredViewAsType(source, R.id.sureTv, "field 'sureTv'", TextView.class);
    target.cancelTv = Utils.findRequiredViewAsType(source, R.id.cancelTv, "field 'cancelTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogDebrisRewards target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listLayout = null;
    target.sureTv = null;
    target.cancelTv = null;
  }
}
