/*
 * Binds the title, content and two button views of DialogDebrisSurplus and clears them on unbind.
 * By default the views are looked up in the dialog window's decor view, so the layout must already
 * be in place. Each lookup throws on a missing id or a view of another type, naming the field.
 */
package com.selderen.bestinterestvideo.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selderen.bestinterestvideo.R;

public class DialogDebrisSurplus_ViewBinding implements Unbinder {
  private DialogDebrisSurplus target;

  public DialogDebrisSurplus_ViewBinding(DialogDebrisSurplus target) {
    this(target, target.getWindow().getDecorView());
  }

  public DialogDebrisSurplus_ViewBinding(DialogDebrisSurplus target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
    target.sureTv = Utils.findRequiredViewAsType(source, R.id.sureTv, "field 'sureTv'", TextView.class);
    target.cancelTv = Utils.findRequiredViewAsType(source, R.id.cancelTv, "field 'cancelTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogDebrisSurplus target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind throws at the check above.
    this.target = null;

    target.titleTv = null;
    target.contentTv = null;
    target.sureTv = null;
    target.cancelTv = null;
  }
}
