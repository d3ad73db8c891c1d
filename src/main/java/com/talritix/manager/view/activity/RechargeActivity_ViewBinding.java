/*
 * Finds the amount field, both lists and the pay button in the activity's view tree by id and
 * stores them in its fields. unbind sets them back to null, and calling unbind a second time
 * throws.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;
import com.talritix.manager.view.widget.AutoHeightListView;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target, View source) {
    this.target = target;

    // Each lookup fails at once with an exception if the id is missing or the view has a different
    // type.
    target.rechargeAccount = Utils.findRequiredViewAsType(source, R.id.recharge_account, "field 'rechargeAccount'", EditText.class);
    target.useList = Utils.findRequiredViewAsType(source, R.id.useList, "field 'useList'", AutoHeightListView.class);
    target.payMethodList = Utils.findRequiredViewAsType(source, R.id.payMethodList, "field 'payMethodList'", AutoHeightListView.class);
    target.payButton = Utils.findRequiredViewAsType(source, R.id.payButton, "field 'payButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later unbind hits the check above.
    this.target = null;

    target.rechargeAccount = null;
    target.useList = null;
    target.payMethodList = null;
    target.payButton = null;
  }
}
