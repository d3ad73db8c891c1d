/*
 * Connects ContactEmployeeDetailActivity's hint, action button and operation bar fields to views
 * in its layout and clears them on unbind. The one-argument constructor searches the window's
 * decor view.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

public class ContactEmployeeDetailActivity_ViewBinding implements Unbinder {
  private ContactEmployeeDetailActivity target;

  @UiThread
  public ContactEmployeeDetailActivity_ViewBinding(ContactEmployeeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactEmployeeDetailActivity_ViewBinding(ContactEmployeeDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup fails if the view is missing or not of the stated type.
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    target.mBtnAction = Utils.findRequiredViewAsType(source, R.id.btn_action, "field 'mBtnAction'", Button.class);
    target.mLlOperationBar = Utils.findRequiredViewAsType(source, R.id.ll_operation_bar, "field 'mLlOperationBar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactEmployeeDetailActivity target = this.target;
    // Unbinding twice throws, since the first call nulls target; no listeners are attached here,
    // so only the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHint = null;
    target.mBtnAction = null;
    target.mLlOperationBar = null;
  }
}
