/*
 * Connects a bill row holder to eight views of its row layout. Each view is looked up by id and
 * checked against the field's type. unbind() nulls the same eight fields. No click listeners are
 * attached here, because the holder sets its own listeners in bind(). unbind() may run once, and
 * the nulled target makes a repeat call throw IllegalStateException.
 */
package com.talritix.assistant.view.activity.loan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class LoanActivity$BillHolder_ViewBinding implements Unbinder {
  private LoanActivity.BillHolder target;

  @UiThread
  public LoanActivity$BillHolder_ViewBinding(LoanActivity.BillHolder target, View source) {
    this.target = target;

    // The holder's constructor reads mTvStatus's background and mTvRight's text right after
    // binding, so both fields must be filled before that constructor continues.
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvInstalmentPay = Utils.findRequiredViewAsType(source, R.id.tv_instalment_pay, "field 'mTvInstalmentPay'", TextView.class);
    target.mTvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'mTvPay'", TextView.class);
    target.mLlActionBar = Utils.findRequiredViewAsType(source, R.id.ll_action_bar, "field 'mLlActionBar'", LinearLayout.class);
    target.mRlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'mRlItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanActivity.BillHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRight = null;
    target.mTvStatus = null;
    target.mTvAmount = null;
    target.mTvDesc = null;
    target.mTvInstalmentPay = null;
    target.mTvPay = null;
    target.mLlActionBar = null;
    target.mRlItem = null;
  }
}
