/*
 * Connects a WithdrawFragment to its layout: the constructor finds six required views under the
 * given source view and stores them in the fragment's fields. It also sends clicks on
 * withdrawRuleTv and withdrawRecordTv to the fragment's onViewClick through debouncing listeners.
 * The fragment field set here marks the binding as live. unbind must come after construction and
 * clears both the fields and the listeners.
 */
package com.selderen.bestinterestvideo.withdraw;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selderen.bestinterestvideo.R;
import com.selderen.bestinterestvideo.view.CustomCircleImageView;

public class WithdrawFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null here means the bindings are already cleared.
   */
  private WithdrawFragment target;

  /**
   * Kept only so unbind can detach the click listener from the withdrawRuleTv view.
   */
  private View view7f0901b4;

  private View view7f09025e;

  public WithdrawFragment_ViewBinding(final WithdrawFragment target, View source) {
    this.target = target;

    View view;
    target.headImg = Utils.findRequiredViewAsType(source, R.id.headImg, "field 'headImg'", CustomCircleImageView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.numberTv, "field 'numberTv'", TextView.class);
    target.levelTv = Utils.findRequiredViewAsType(source, R.id.levelTv, "field 'levelTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.moneyTv, "field 'moneyTv'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // Both clickable views call the same onViewClick, which receives the clicked view and has to
    // tell the two apart by it.
    view = Utils.findRequiredView(source, R.id.withdrawRuleTv, "method 'onViewClick'");
    view7f0901b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdrawRecordTv, "method 'onViewClick'");
    view7f09025e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImg = null;
    target.numberTv = null;
    target.levelTv = null;
    target.moneyTv = null;
    target.desc = null;
    target.recycler = null;

    // Removing the listeners drops the anonymous classes that still point at the fragment.
    view7f0901b4.setOnClickListener(null);
    view7f0901b4 = null;
    view7f09025e.setOnClickListener(null);
    view7f09025e = null;
  }
}
