/*
 * Fills the six view fields of DialogAlmightyCode from a view tree and clears them again in
 * unbind. With one argument the tree is the dialog window's decor view, so the layout must already
 * be set there. Each lookup throws when its id is missing or its view is not of the given type,
 * which stops binding at that field.
 */
package com.selderen.bestinterestvideo.view.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selderen.bestinterestvideo.R;

public class DialogAlmightyCode_ViewBinding implements Unbinder {
  private DialogAlmightyCode target;

  public DialogAlmightyCode_ViewBinding(DialogAlmightyCode target) {
    this(target, target.getWindow().getDecorView());
  }

  public DialogAlmightyCode_ViewBinding(DialogAlmightyCode target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.topDescTv = Utils.findRequiredViewAsType(source, R.id.topDescTv, "field 'topDescTv'", TextView.class);
    target.ratioTv = Utils.findRequiredViewAsType(source, R.id.ratioTv, "field 'ratioTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.descTv, "field 'descTv'", TextView.class);
    target.listLayout = Utils.findRequiredViewAsType(source, R.id.listLayout, "field 'listLayout'", LinearLayout.class);
    target.closeTv = Utils.findRequiredViewAsType(source, R.id.closeTv, "field 'closeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogAlmightyCode target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a repeated unbind hits the check above and throws
    // instead of nulling the fields twice.
    this.target = null;

    target.titleTv = null;
    target.topDescTv = null;
    target.ratioTv = null;
    target.descTv = null;
    target.listLayout = null;
    target.closeTv = null;
  }
}
