/*
 * Connects a HolderEt to one text row by finding its point and name TextViews and its EditText by
 * id, and releases them on unbind.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

public class LoanApplyInputInfoActivity$HolderEt_ViewBinding implements Unbinder {
  private LoanApplyInputInfoActivity.HolderEt target;

  @UiThread
  public LoanApplyInputInfoActivity$HolderEt_ViewBinding(LoanApplyInputInfoActivity.HolderEt target, View source) {
    this.target = target;

    target.vPoint = Utils.findRequiredViewAsType(source, R.id.v_point, "field 'vPoint'", TextView.class);
    target.vName = Utils.findRequiredViewAsType(source, R.id.v_name, "field 'vName'", TextView.class);
    // vValue must be an EditText in this layout; a view of another type under this id makes the
    // lookup throw.
    target.vValue = Utils.findRequiredViewAsType(source, R.id.v_value, "field 'vValue'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanApplyInputInfoActivity.HolderEt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so calling unbind a second time throws instead of nulling fields
    // again.
    this.target = null;

    target.vPoint = null;
    target.vName = null;
    target.vValue = null;
  }
}
