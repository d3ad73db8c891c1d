/*
 * Copies the three views of one right-hand bill row into a RightContentAdapter.ViewHolder: its
 * container and two amount texts. unbind clears them again. A second unbind throws, because the
 * held holder is already null by then.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

public class BillForShareActivity$RightContentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BillForShareActivity.RightContentAdapter.ViewHolder target;

  @UiThread
  public BillForShareActivity$RightContentAdapter$ViewHolder_ViewBinding(
      BillForShareActivity.RightContentAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup fail with a message that names the
    // field.
    target.llRightContainer = Utils.findRequiredViewAsType(source, R.id.ll_right_container, "field 'llRightContainer'", LinearLayout.class);
    target.tvOweFee = Utils.findRequiredViewAsType(source, R.id.tv_owe_fee, "field 'tvOweFee'", TextView.class);
    target.tvUnclaimedPayment = Utils.findRequiredViewAsType(source, R.id.tv_unclaimed_payment, "field 'tvUnclaimedPayment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillForShareActivity.RightContentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRightContainer = null;
    target.tvOweFee = null;
    target.tvUnclaimedPayment = null;
  }
}
