/*
 * Finds GuideActivity's viewGroup and viewPager under a root view and assigns them, and unbind
 * nulls them again. The one-argument constructor searches the window's decor view, so the layout
 * must already be set.
 */
package com.selderen.bestinterestvideo.activity.start;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selderen.bestinterestvideo.R;

public class GuideActivity_ViewBinding implements Unbinder {
    private GuideActivity target;

    public GuideActivity_ViewBinding(GuideActivity target) {
      this(target, target.getWindow().getDecorView());
    }

    public GuideActivity_ViewBinding(GuideActivity target, View source) {
      this.target = target;

      target.viewGroup = Utils.findRequiredViewAsType(source, R.id.viewGroup, "field 'viewGroup'", LinearLayout.class);
      target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
      GuideActivity target = this.target;
      // target is cleared on the first call, so unbinding twice throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.viewGroup = null;
      target.viewPager = null;
    }
}
