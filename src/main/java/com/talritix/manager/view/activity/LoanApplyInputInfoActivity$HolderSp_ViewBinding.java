/*
 * Connects a HolderSp to one spinner row. The constructor finds the point and name TextViews and
 * the Spinner, and unbind releases them.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

public class LoanApplyInputInfoActivity$HolderSp_ViewBinding implements Unbinder {
  private LoanApplyInputInfoActivity.HolderSp target;

  @UiThread
  public LoanApplyInputInfoActivity$HolderSp_ViewBinding(LoanApplyInputInfoActivity.HolderSp target, View source) {
    this.target = target;

    target.vPoint = Utils.findRequiredViewAsType(source, R.id.v_point, "field 'vPoint'", TextView.class);
    target.vName = Utils.findRequiredViewAsType(source, R.id.v_name, "field 'vName'", TextView.class);
    // The Spinner is looked up under R.id.v_spinner but stored in the field spinner; the lookup
    // throws if the row has no Spinner with that id.
    target.spinner = Utils.findRequiredViewAsType(source, R.id.v_spinner, "field 'spinner'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanApplyInputInfoActivity.HolderSp target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vPoint = null;
    target.vName = null;
    target.spinner = null;
  }
}
