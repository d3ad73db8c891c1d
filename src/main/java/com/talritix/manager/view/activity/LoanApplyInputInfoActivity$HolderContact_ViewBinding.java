/*
 * Connects a HolderContact to one contacts row. The constructor finds the point, name and value
 * TextViews by id, and unbind clears them.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

public class LoanApplyInputInfoActivity$HolderContact_ViewBinding implements Unbinder {
  private LoanApplyInputInfoActivity.HolderContact target;

  @UiThread
  public LoanApplyInputInfoActivity$HolderContact_ViewBinding(LoanApplyInputInfoActivity.HolderContact target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the row or the view is not a TextView, and
    // the quoted field name appears in that error.
    target.vPoint = Utils.findRequiredViewAsType(source, R.id.v_point, "field 'vPoint'", TextView.class);
    target.vName = Utils.findRequiredViewAsType(source, R.id.v_name, "field 'vName'", TextView.class);
    target.vValue = Utils.findRequiredViewAsType(source, R.id.v_value, "field 'vValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanApplyInputInfoActivity.HolderContact target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vPoint = null;
    target.vName = null;
    target.vValue = null;
  }
}
