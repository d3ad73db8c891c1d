/*
 * Binds the fields of LoanBillForMainAdapter.ViewHolder to the views of one inflated bill row, and
 * later clears them. ButterKnife.bind in the holder finds this class by the holder's class name
 * and passes it the row view. Each id is then looked up and its typed view is stored in the
 * matching holder field.
 */
package com.talritix.manager.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

public class LoanBillForMainAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LoanBillForMainAdapter.ViewHolder target;

  @UiThread
  public LoanBillForMainAdapter$ViewHolder_ViewBinding(LoanBillForMainAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the row lacks the id or the view has
    // another type, so the layout must hold all seven ids.
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvInstalmentPay = Utils.findRequiredViewAsType(source, R.id.tv_instalment_pay, "field 'mTvInstalmentPay'", TextView.class);
    target.mTvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'mTvPay'", TextView.class);
    target.mLlActionBar = Utils.findRequiredViewAsType(source, R.id.ll_action_bar, "field 'mLlActionBar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanBillForMainAdapter.ViewHolder target = this.target;
    // A second unbind is an error rather than a no-op, and clearing target first makes that check
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRight = null;
    target.mTvStatus = null;
    target.mTvAmount = null;
    target.mTvDesc = null;
    target.mTvInstalmentPay = null;
    target.mTvPay = null;
    target.mLlActionBar = null;
  }
}
