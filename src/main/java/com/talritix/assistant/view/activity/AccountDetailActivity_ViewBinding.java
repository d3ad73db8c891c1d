/*
 * Attaches the six amount labels and two buttons of AccountDetailActivity to their layout views,
 * and clears them on unbind. The one-argument constructor resolves everything from the activity's
 * window decor view. Because every lookup is required, a layout missing any of these ids makes
 * construction throw. That happens before the activity's showDetail can write to the views.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class AccountDetailActivity_ViewBinding implements Unbinder {
  private AccountDetailActivity target;

  @UiThread
  public AccountDetailActivity_ViewBinding(AccountDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountDetailActivity_ViewBinding(AccountDetailActivity target, View source) {
    this.target = target;

    // Each call checks both that the view exists and its class. The quoted field name identifies
    // which field failed in the exception message.
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvAmountReceivable = Utils.findRequiredViewAsType(source, R.id.tv_amount_receivable, "field 'tvAmountReceivable'", TextView.class);
    target.tvAmountPayable = Utils.findRequiredViewAsType(source, R.id.tv_amount_payable, "field 'tvAmountPayable'", TextView.class);
    target.tvAmountLock = Utils.findRequiredViewAsType(source, R.id.tv_amount_lock, "field 'tvAmountLock'", TextView.class);
    target.tvAmountAlarm = Utils.findRequiredViewAsType(source, R.id.tv_amount_alarm, "field 'tvAmountAlarm'", TextView.class);
    target.tvWithdrawLimit = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_limit, "field 'tvWithdrawLimit'", TextView.class);
    // The buttons are only bound here; their click listeners are attached later by showDetail.
    target.btnSettle = Utils.findRequiredViewAsType(source, R.id.btn_settle, "field 'btnSettle'", Button.class);
    target.btnTrade = Utils.findRequiredViewAsType(source, R.id.btn_trade, "field 'btnTrade'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountDetailActivity target = this.target;
    // A repeated unbind throws. The target reference is cleared first, so a second call always
    // reaches this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so showDetail or an onError reply must not
    // run past unbind.
    target.tvBalance = null;
    target.tvAmountReceivable = null;
    target.tvAmountPayable = null;
    target.tvAmountLock = null;
    target.tvAmountAlarm = null;
    target.tvWithdrawLimit = null;
    target.btnSettle = null;
    target.btnTrade = null;
  }
}
