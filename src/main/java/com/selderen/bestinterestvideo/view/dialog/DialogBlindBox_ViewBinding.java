/*
 * Links the five views of DialogBlindBox to its fields and clears them on unbind. The one-argument
 * form looks them up in the dialog window's decor view, and any id that is missing or of another
 * type makes the lookup throw. Because DialogBlindBox.setBlindBoxBean treats a null titleTv as not
 * yet created, it skips view updates once unbind has nulled the fields.
 */
package com.selderen.bestinterestvideo.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selderen.bestinterestvideo.R;

public class DialogBlindBox_ViewBinding implements Unbinder {
  private DialogBlindBox target;

  public DialogBlindBox_ViewBinding(DialogBlindBox target) {
    this(target, target.getWindow().getDecorView());
  }

  public DialogBlindBox_ViewBinding(DialogBlindBox target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.boxImg = Utils.findRequiredViewAsType(source, R.id.boxImg, "field 'boxImg'", ImageView.class);
    target.surplusTv = Utils.findRequiredViewAsType(source, R.id.surplusTv, "field 'surplusTv'", TextView.class);
    target.openTv = Utils.findRequiredViewAsType(source, R.id.openTv, "field 'openTv'", TextView.class);
    target.closeTv = Utils.findRequiredViewAsType(source, R.id.closeTv, "field 'closeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogBlindBox target = this.target;
    // A second unbind throws, since target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.boxImg = null;
    target.surplusTv = null;
    target.openTv = null;
    target.closeTv = null;
  }
}
