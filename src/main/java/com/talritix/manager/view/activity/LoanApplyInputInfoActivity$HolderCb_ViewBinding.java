/*
 * Connects a HolderCb to the views of one checkbox row. The constructor looks up the point, select
 * and title views by id and stores them in the holder, and unbind clears them again.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

import com.talritix.manager.view.widget.SelectItemView;

public class LoanApplyInputInfoActivity$HolderCb_ViewBinding implements Unbinder {
  private LoanApplyInputInfoActivity.HolderCb target;

  @UiThread
  public LoanApplyInputInfoActivity$HolderCb_ViewBinding(LoanApplyInputInfoActivity.HolderCb target, View source) {
    this.target = target;

    target.vPoint = Utils.findRequiredViewAsType(source, R.id.v_point, "field 'vPoint'", TextView.class);
    target.vSelect = Utils.findRequiredViewAsType(source, R.id.v_select, "field 'vSelect'", SelectItemView.class);
    target.vtitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vtitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanApplyInputInfoActivity.HolderCb target = this.target;
    // unbind may run only once. The first call nulls target, so a second call throws
    // IllegalStateException instead of reaching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vPoint = null;
    target.vSelect = null;
    target.vtitle = null;
  }
}
