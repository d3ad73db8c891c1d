/*
 * Wires the four text views of an account balance row into the holder when a row is created: type,
 * description, amount and withdraw button. Unbind nulls them all again. Each lookup is required,
 * so a layout missing any of these ids fails at binding time rather than leaving a null field.
 */
package com.talritix.manager.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

public class AccountBalanceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AccountBalanceAdapter.ViewHolder target;

  @UiThread
  public AccountBalanceAdapter$ViewHolder_ViewBinding(AccountBalanceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvBalanceType = Utils.findRequiredViewAsType(source, R.id.tv_balance_type, "field 'mTvBalanceType'", TextView.class);
    target.mTvBalanceDesc = Utils.findRequiredViewAsType(source, R.id.tv_balance_desc, "field 'mTvBalanceDesc'", TextView.class);
    target.mTvBalanceMoney = Utils.findRequiredViewAsType(source, R.id.tv_balance_money, "field 'mTvBalanceMoney'", TextView.class);
    target.mTvBalanceWithdrawBtn = Utils.findRequiredViewAsType(source, R.id.tv_balance_withdraw_btn, "field 'mTvBalanceWithdrawBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountBalanceAdapter.ViewHolder target = this.target;
    // Guards against a second unbind: target is cleared just after, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBalanceType = null;
    target.mTvBalanceDesc = null;
    target.mTvBalanceMoney = null;
    target.mTvBalanceWithdrawBtn = null;
  }
}
