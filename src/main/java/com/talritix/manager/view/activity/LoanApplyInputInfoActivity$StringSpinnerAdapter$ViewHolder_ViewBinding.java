/*
 * Connects a spinner option's ViewHolder to its single TextView with id textview, and clears it on
 * unbind; a second unbind throws IllegalStateException.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

public class LoanApplyInputInfoActivity$StringSpinnerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LoanApplyInputInfoActivity.StringSpinnerAdapter.ViewHolder target;

  @UiThread
  public LoanApplyInputInfoActivity$StringSpinnerAdapter$ViewHolder_ViewBinding(LoanApplyInputInfoActivity.StringSpinnerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The lookup fails with an exception when the option layout has no TextView under this id.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.textview, "field 'nameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanApplyInputInfoActivity.StringSpinnerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
  }
}
