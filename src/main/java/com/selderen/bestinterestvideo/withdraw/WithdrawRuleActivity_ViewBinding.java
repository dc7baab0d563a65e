/*
 * Connects a WithdrawRuleActivity to its views: it fills backImg and describeTv, and sends backImg
 * clicks to the no-argument onViewClick through a debouncing listener. unbind clears both fields
 * and the listener, and a second call throws.
 */
package com.selderen.bestinterestvideo.withdraw;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selderen.bestinterestvideo.R;

public class WithdrawRuleActivity_ViewBinding implements Unbinder {
  private WithdrawRuleActivity target;

  private View view7f090079;

  public WithdrawRuleActivity_ViewBinding(WithdrawRuleActivity target) {
    // The decor view is the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawRuleActivity_ViewBinding(final WithdrawRuleActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backImg, "field 'backImg' and method 'onViewClick'");
    target.backImg = Utils.castView(view, R.id.backImg, "field 'backImg'", ImageView.class);
    view7f090079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClick takes no view here, because only backImg triggers it.
        target.onViewClick();
      }
    });
    target.describeTv = Utils.findRequiredViewAsType(source, R.id.describeTv, "field 'describeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    WithdrawRuleActivity target = this.target;
    // A null target shows that unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.describeTv = null;

    // The listener is removed so the back image no longer holds a reference to the activity.
    view7f090079.setOnClickListener(null);
    view7f090079 = null;
  }
}
