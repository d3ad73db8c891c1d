/*
 * Connects the toolbar and the three spinners of SignSettingActivity to the views of its layout,
 * and clears those fields again in unbind. It attaches no click listeners; the spinner listeners
 * are set by the activity itself.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

public class SignSettingActivity_ViewBinding implements Unbinder {
  private SignSettingActivity target;

  @UiThread
  public SignSettingActivity_ViewBinding(SignSettingActivity target) {
    // Looks up ids from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignSettingActivity_ViewBinding(SignSettingActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSArrivalPay = Utils.findRequiredViewAsType(source, R.id.s_arrival_pay, "field 'mSArrivalPay'", Spinner.class);
    target.mSCoDelivery = Utils.findRequiredViewAsType(source, R.id.s_co_delivery, "field 'mSCoDelivery'", Spinner.class);
    target.mSReceipt = Utils.findRequiredViewAsType(source, R.id.s_receipt, "field 'mSReceipt'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignSettingActivity target = this.target;
    // Called a second time, it throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mSArrivalPay = null;
    target.mSCoDelivery = null;
    target.mSReceipt = null;
  }
}
