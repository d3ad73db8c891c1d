/*
 * Binds the five row TextViews of LoanAccountActivity.VH and routes clicks on the row's ll_item
 * container to VH.item(). unbind() clears the fields and removes that click listener.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.base.R;

public class LoanAccountActivity$VH_ViewBinding implements Unbinder {
  private LoanAccountActivity.VH target;

  /**
   * Kept only so unbind() can remove the click listener it was given.
   */
  private View itemView;

  @UiThread
  public LoanAccountActivity$VH_ViewBinding(final LoanAccountActivity.VH target, View source) {
    this.target = target;

    target.billName = Utils.findRequiredViewAsType(source, R.id.billName, "field 'billName'", TextView.class);
    target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", TextView.class);
    target.capitalInterest = Utils.findRequiredViewAsType(source, R.id.capital_interest, "field 'capitalInterest'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    // This view is required like the fields, but it is looked up as a plain View because only its
    // click listener is used. The description names the handler method.
    itemView = Utils.findRequiredView(source, R.id.ll_item, "method 'item'");
    // ButterKnife's debouncing listener ignores further clicks until the previous one has been
    // handled on the main thread, so a fast double tap calls item() once.
    itemView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.item();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanAccountActivity.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.billName = null;
    target.account = null;
    target.capitalInterest = null;
    target.date = null;
    target.state = null;

    // The listener is removed before the reference is dropped, so the row view no longer calls
    // into the holder.
    itemView.setOnClickListener(null);
    itemView = null;
  }
}
