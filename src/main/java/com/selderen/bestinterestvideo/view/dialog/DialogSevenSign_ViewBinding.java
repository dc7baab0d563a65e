/*
 * Finds the six views of DialogSevenSign by id and assigns them to its fields, and unbind resets
 * all six to null. Each lookup fails with an error naming the field if the id is missing or the
 * view type differs.
 */
package com.selderen.bestinterestvideo.view.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selderen.bestinterestvideo.R;

public class DialogSevenSign_ViewBinding implements Unbinder {
  private DialogSevenSign target;

  public DialogSevenSign_ViewBinding(DialogSevenSign target) {
    // With no explicit source, the dialog window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public DialogSevenSign_ViewBinding(DialogSevenSign target, View source) {
    this.target = target;

    target.daysLayout = Utils.findRequiredViewAsType(source, R.id.daysLayout, "field 'daysLayout'", LinearLayout.class);
    target.sureTv = Utils.findRequiredViewAsType(source, R.id.sureTv, "field 'sureTv'", TextView.class);
    target.onlineLayout = Utils.findRequiredViewAsType(source, R.id.onlineLayout, "field 'onlineLayout'", LinearLayout.class);
    target.onlineTitleTv = Utils.findRequiredViewAsType(source, R.id.onlineTitleTv, "field 'onlineTitleTv'", TextView.class);
    // After unbind clears getTv, DialogSevenSign's setOnlineRewardBean only stores the bean and
    // setTime returns early, because both check this field.
    target.getTv = Utils.findRequiredViewAsType(source, R.id.getTv, "field 'getTv'", TextView.class);
    target.closeTv = Utils.findRequiredViewAsType(source, R.id.closeTv, "field 'closeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogSevenSign target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.daysLayout = null;
    target.sureTv = null;
    target.onlineLayout = null;
    target.onlineTitleTv = null;
    target.getTv = null;
    target.closeTv = null;
  }
}
