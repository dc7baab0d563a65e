/*
 * Finds the title, list layout and close views of DialogRecommendGoodsList by id, stores them in
 * its fields and clears all three in unbind. A missing id or a view of another type fails with an
 * error naming the field.
 */
package com.selderen.bestinterestvideo.view.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selderen.bestinterestvideo.R;

public class DialogRecommendGoodsList_ViewBinding implements Unbinder {
  private DialogRecommendGoodsList target;

  public DialogRecommendGoodsList_ViewBinding(DialogRecommendGoodsList target) {
    // Searches the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DialogRecommendGoodsList_ViewBinding(DialogRecommendGoodsList target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.listLayout = Utils.findRequiredViewAsType(source, R.id.listLayout, "field 'listLayout'", LinearLayout.class);
    target.closeTv = Utils.findRequiredViewAsType(source, R.id.closeTv, "field 'closeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogRecommendGoodsList target = this.target;
    // Throws if unbind is called again after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.listLayout = null;
    target.closeTv = null;
  }
}
