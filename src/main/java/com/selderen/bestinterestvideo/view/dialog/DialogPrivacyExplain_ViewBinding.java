/*
 * Finds the four TextViews of DialogPrivacyExplain by id, assigns them to its fields and clears
 * them again in unbind. Any missing id or wrong view type fails with an error naming the field.
 */
package com.selderen.bestinterestvideo.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selderen.bestinterestvideo.R;

public class DialogPrivacyExplain_ViewBinding implements Unbinder {
  private DialogPrivacyExplain target;

  public DialogPrivacyExplain_ViewBinding(DialogPrivacyExplain target) {
    // Falls back to the dialog window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public DialogPrivacyExplain_ViewBinding(DialogPrivacyExplain target, View source) {
    this.target = target;

    target.protocolTv = Utils.findRequiredViewAsType(source, R.id.protocolTv, "field 'protocolTv'", TextView.class);
    target.privacyTv = Utils.findRequiredViewAsType(source, R.id.privacyTv, "field 'privacyTv'", TextView.class);
    target.cancelTv = Utils.findRequiredViewAsType(source, R.id.cancelTv, "field 'cancelTv'", TextView.class);
    target.sureTv = Utils.findRequiredViewAsType(source, R.id.sureTv, "field 'sureTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogPrivacyExplain target = this.target;
    // A second call throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.protocolTv = null;
    target.privacyTv = null;
    target.cancelTv = null;
    target.sureTv = null;
  }
}
