/*
 * Looks up the web view and close button of DialogDebrisActivityRule, by default in the dialog
 * window's decor view, and nulls both on unbind. A lookup throws if its id is absent or the view
 * has another type, and a second unbind throws because target is already cleared.
 */
package com.selderen.bestinterestvideo.view.dialog;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selderen.bestinterestvideo.R;

public class DialogDebrisActivityRule_ViewBinding implements Unbinder {
  private DialogDebrisActivityRule target;

  public DialogDebrisActivityRule_ViewBinding(DialogDebrisActivityRule target) {
    this(target, target.getWindow().getDecorView());
  }

  public DialogDebrisActivityRule_ViewBinding(DialogDebrisActivityRule target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.closeTv = Utils.findRequiredViewAsType(source, R.id.closeTv, "field 'closeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogDebrisActivityRule target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.closeTv = null;
  }
}
