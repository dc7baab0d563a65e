/*
 * Binds MainBranchActivity's image, text and layout fields from a root view and sends clicks on
 * four views to target.onViewClick, and unbind undoes both. The constructor fills the target's
 * fields and the four view fields, and unbind reads those view fields to remove their listeners,
 * so it must run after construction and only once. Every listener is a ButterKnife
 * DebouncingOnClickListener, which ignores rapid repeat clicks before they reach onViewClick.
 */
package com.selderen.bestinterestvideo.activity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selderen.bestinterestvideo.R;

import pl.droidsonroids.gif.GifImageView;

public class MainBranchActivity_ViewBinding implements Unbinder {
    private MainBranchActivity target;

    /**
     * The four view fields keep the views that got click listeners so that unbind can clear them.
     * The constructor sets them and unbind nulls them.
     */
    private View view2131230979;
    private View view2131230964;
    private View view2131230928;
    private View view2131230760;

    /**
     * The window's decor view is the search root, so the activity's content view must already be
     * set when this runs.
     */
    public MainBranchActivity_ViewBinding(MainBranchActivity target) {
      this(target, target.getWindow().getDecorView());
    }

    public MainBranchActivity_ViewBinding(final MainBranchActivity target, View source) {
      this.target = target;

      View view;
      target.shoppingImg = Utils.findRequiredViewAsType(source, R.id.shoppingImg, "field 'shoppingImg'", ImageView.class);
      target.shoppingTv = Utils.findRequiredViewAsType(source, R.id.shoppingTv, "field 'shoppingTv'", TextView.class);
      // findRequiredView throws if the id is missing, and the quoted text names the field and
      // method in that error. castView then checks the view's type.
      view = Utils.findRequiredView(source, R.id.shoppingLayout, "field 'shoppingLayout' and method 'onViewClick'");
      target.shoppingLayout = Utils.castView(view, R.id.shoppingLayout, "field 'shoppingLayout'", LinearLayout.class);
      view2131230979 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
      target.orderImg = Utils.findRequiredViewAsType(source, R.id.orderImg, "field 'orderImg'", ImageView.class);
      target.orderTv = Utils.findRequiredViewAsType(source, R.id.orderTv, "field 'orderTv'", TextView.class);
      target.skinImg = Utils.findRequiredViewAsType(source, R.id.skinImg, "field 'skinImg'", ImageView.class);
      view = Utils.findRequiredView(source, R.id.userConfigImg, "field 'userConfigImg' and method 'onViewClick'");
      target.userConfigImg = Utils.castView(view, R.id.userConfigImg, "field 'userConfigImg'", GifImageView.class);
      view2131230964 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
      view = Utils.findRequiredView(source, R.id.orderLayout, "field 'orderLayout' and method 'onViewClick'");
      target.orderLayout = Utils.castView(view, R.id.orderLayout, "field 'orderLayout'", LinearLayout.class);
      view2131230928 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
      // cardLayout only gets a click listener and no target field, so it is kept in a view field
      // just for unbind.
      view = Utils.findRequiredView(source, R.id.cardLayout, "method 'onViewClick'");
      view2131230760 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      MainBranchActivity target = this.target;
      // target is nulled on the first call, so a second unbind throws instead of clearing views
      // that are already gone.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.shoppingImg = null;
      target.shoppingTv = null;
      target.shoppingLayout = null;
      target.orderImg = null;
      target.orderTv = null;
      target.skinImg = null;
      target.userConfigImg = null;
      target.orderLayout = null;

      // Removing the listeners drops the anonymous listeners' references to the target activity.
      view2131230979.setOnClickListener(null);
      view2131230979 = null;
      view2131230964.setOnClickListener(null);
      view2131230964 = null;
      view2131230928.setOnClickListener(null);
      view2131230928 = null;
      view2131230760.setOnClickListener(null);
      view2131230760 = null;
    }
}
