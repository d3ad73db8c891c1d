/*
 * Binds and releases the text views of one MyInsuranceListActivity row holder. The constructor
 * looks up each of nine views by id in the row view and writes it into the matching holder field.
 * unbind clears the same fields. Each instance serves one holder, and unbind may run only once.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

public class MyInsuranceListActivity$ViewHolder_ViewBinding implements Unbinder {
  private MyInsuranceListActivity.ViewHolder target;

  @UiThread
  public MyInsuranceListActivity$ViewHolder_ViewBinding(MyInsuranceListActivity.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the row layout lacks the id or holds a
    // different view type there, so the row layout and the holder must stay in step.
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
    target.mTvInsuranceInfo = Utils.findRequiredViewAsType(source, R.id.tv_insurance_info, "field 'mTvInsuranceInfo'", TextView.class);
    target.mTvApplyCode = Utils.findRequiredViewAsType(source, R.id.tv_apply_code, "field 'mTvApplyCode'", TextView.class);
    target.mTvPolicyCode = Utils.findRequiredViewAsType(source, R.id.tv_policy_code, "field 'mTvPolicyCode'", TextView.class);
    target.mTvValidTime = Utils.findRequiredViewAsType(source, R.id.tv_valid_time, "field 'mTvValidTime'", TextView.class);
    target.mTvInsuranceDesc = Utils.findRequiredViewAsType(source, R.id.tv_insurance_desc, "field 'mTvInsuranceDesc'", TextView.class);
    target.mTvInsuranceStatus = Utils.findRequiredViewAsType(source, R.id.tv_insurance_status, "field 'mTvInsuranceStatus'", TextView.class);
    target.mTvInsuranceName = Utils.findRequiredViewAsType(source, R.id.tv_insurance_name, "field 'mTvInsuranceName'", TextView.class);
    target.mTvStatusTraceBtn = Utils.findRequiredViewAsType(source, R.id.tv_status_trace_btn, "field 'mTvStatusTraceBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInsuranceListActivity.ViewHolder target = this.target;
    // A second unbind throws instead of doing nothing, because the target reference is cleared
    // just below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row views.
    target.mTvCreateTime = null;
    target.mTvInsuranceInfo = null;
    target.mTvApplyCode = null;
    target.mTvPolicyCode = null;
    target.mTvValidTime = null;
    target.mTvInsuranceDesc = null;
    target.mTvInsuranceStatus = null;
    target.mTvInsuranceName = null;
    target.mTvStatusTraceBtn = null;
  }
}
