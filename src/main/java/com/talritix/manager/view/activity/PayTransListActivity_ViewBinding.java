/*
 * Binds the activity's money label and confirm button from its window, and clears them on unbind;
 * unbind works once and throws if called again.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.app.R;

public class PayTransListActivity_ViewBinding implements Unbinder {
  private PayTransListActivity target;

  @UiThread
  public PayTransListActivity_ViewBinding(PayTransListActivity target) {
    // Searches the whole decor view, so both ids must already be in the window when this runs, or
    // the required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayTransListActivity_ViewBinding(PayTransListActivity target, View source) {
    this.target = target;

    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.money, "field 'tvMoney'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.sure, "field 'tvSure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayTransListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvSure = null;
  }
}
