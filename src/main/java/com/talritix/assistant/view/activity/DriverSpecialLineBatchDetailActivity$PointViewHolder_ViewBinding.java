/*
 * Connects PointViewHolder to its item view. The constructor looks up each required view by id and
 * casts it into the holder's field, and unbind clears those fields again. unbind may run only once
 * per binding.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class DriverSpecialLineBatchDetailActivity$PointViewHolder_ViewBinding implements Unbinder {
  private DriverSpecialLineBatchDetailActivity.PointViewHolder target;

  @UiThread
  public DriverSpecialLineBatchDetailActivity$PointViewHolder_ViewBinding(DriverSpecialLineBatchDetailActivity.PointViewHolder target,
      View source) {
    // Kept so that unbind knows which holder to clear.
    this.target = target;

    target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", TextView.class);
    target.mTvPayBilling = Utils.findRequiredViewAsType(source, R.id.tv_pay_billing, "field 'mTvPayBilling'", TextView.class);
    target.mTvPayArrival = Utils.findRequiredViewAsType(source, R.id.tv_pay_arrival, "field 'mTvPayArrival'", TextView.class);
    target.mTvPayBack = Utils.findRequiredViewAsType(source, R.id.tv_pay_back, "field 'mTvPayBack'", TextView.class);
    target.mTvPayBillingOilCard = Utils.findRequiredViewAsType(source, R.id.tv_pay_billing_oil_card, "field 'mTvPayBillingOilCard'", TextView.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverSpecialLineBatchDetailActivity.PointViewHolder target = this.target;
    // A second unbind throws instead of clearing twice. target is nulled before the fields, so
    // this object drops its reference to the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHead = null;
    target.mTvPayBilling = null;
    target.mTvPayArrival = null;
    target.mTvPayBack = null;
    target.mTvPayBillingOilCard = null;
    target.mLlContent = null;
  }
}
