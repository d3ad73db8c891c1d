/*
 * Binds a spinner row's holder to its layout. The constructor finds the required TextView with id
 * textview in the row and stores it in nameTv, and unbind nulls that field again. A second unbind
 * throws, because the first one clears target.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.common.R;

/**
 * Holds the holder only between construction and the first unbind.
 */
public class LoanApplyInputDateActivity$StringSpinnerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LoanApplyInputDateActivity.StringSpinnerAdapter.ViewHolder target;

  @UiThread
  public LoanApplyInputDateActivity$StringSpinnerAdapter$ViewHolder_ViewBinding(LoanApplyInputDateActivity.StringSpinnerAdapter.ViewHolder target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.textview, "field 'nameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanApplyInputDateActivity.StringSpinnerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
  }
}
