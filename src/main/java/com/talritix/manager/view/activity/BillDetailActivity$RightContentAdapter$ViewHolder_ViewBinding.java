/*
 * Binds the right-table row holder's container and its two text views by id from the row view, and
 * unbind nulls those references; a second unbind throws because target is already null.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.app.R;

public class BillDetailActivity$RightContentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BillDetailActivity.RightContentAdapter.ViewHolder target;

  @UiThread
  public BillDetailActivity$RightContentAdapter$ViewHolder_ViewBinding(BillDetailActivity.RightContentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The container is bound as well as the text views, because getView sets the alternating row
    // background on it.
    target.llRightContainer = Utils.findRequiredViewAsType(source, R.id.ll_right_container, "field 'llRightContainer'", LinearLayout.class);
    target.tvOweFee = Utils.findRequiredViewAsType(source, R.id.tv_owe_fee, "field 'tvOweFee'", TextView.class);
    target.tvUnclaimedPayment = Utils.findRequiredViewAsType(source, R.id.tv_unclaimed_payment, "field 'tvUnclaimedPayment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillDetailActivity.RightContentAdapter.ViewHolder target = this.target;
    // Guards against clearing twice; target is nulled before the fields so a repeat call always
    // lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRightContainer = null;
    target.tvOweFee = null;
    target.tvUnclaimedPayment = null;
  }
}
