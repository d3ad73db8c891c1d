/*
 * Binds the toolbar and number field of MyBillChangeNumberActivity from a source view, or from the
 * window's decor view by default. unbind() nulls both fields and may run only once after binding.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

public class MyBillChangeNumberActivity_ViewBinding implements Unbinder {
  private MyBillChangeNumberActivity target;

  @UiThread
  public MyBillChangeNumberActivity_ViewBinding(MyBillChangeNumberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBillChangeNumberActivity_ViewBinding(MyBillChangeNumberActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.evNumber = Utils.findRequiredViewAsType(source, R.id.ev_number, "field 'evNumber'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBillChangeNumberActivity target = this.target;
    // Clearing target means a repeated unbind() throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.evNumber = null;
  }
}
