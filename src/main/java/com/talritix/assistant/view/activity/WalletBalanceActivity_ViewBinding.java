/*
 * Connects WalletBalanceActivity's seven view fields to its layout: the constructor finds each
 * view by id in the source view and assigns it, and unbind nulls them again. Every lookup is
 * required and typed, so a missing or mistyped view fails at binding with the field name in the
 * message. The one-argument form searches the window's decor view, which needs the content layout
 * to be set first, as onCreate does before binding.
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

public class WalletBalanceActivity_ViewBinding implements Unbinder {
  private WalletBalanceActivity target;

  @UiThread
  public WalletBalanceActivity_ViewBinding(WalletBalanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletBalanceActivity_ViewBinding(WalletBalanceActivity target, View source) {
    this.target = target;

    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
    target.normalDesc = Utils.findRequiredViewAsType(source, R.id.normal_desc, "field 'normalDesc'", TextView.class);
    target.normalAmount = Utils.findRequiredViewAsType(source, R.id.normal_amount, "field 'normalAmount'", TextView.class);
    target.tvWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
    target.insDesc = Utils.findRequiredViewAsType(source, R.id.ins_desc, "field 'insDesc'", TextView.class);
    target.insAmount = Utils.findRequiredViewAsType(source, R.id.ins_amount, "field 'insAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletBalanceActivity target = this.target;
    // Only one unbind is allowed; clearing target first makes a repeated call throw
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once it is unbound.
    target.tvMoney = null;
    target.btnCommit = null;
    target.normalDesc = null;
    target.normalAmount = null;
    target.tvWithdraw = null;
    target.insDesc = null;
    target.insAmount = null;
  }
}
