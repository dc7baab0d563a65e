/*
 * Copies the fragment's two view references out of the given root and clears them again in unbind,
 * which throws if called twice; the fragment's null checks on viewPager rely on that clearing.
 */
package com.selderen.bestinterestvideo.order;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selderen.bestinterestvideo.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds the indicator and the pager of ShowOrderFragment from the given root.
 */
public class ShowOrderFragment_ViewBinding implements Unbinder {
  private ShowOrderFragment target;

  public ShowOrderFragment_ViewBinding(ShowOrderFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if the id is missing or its view has
    // another type.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ShowOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
  }
}
