/*
 * Binds the three row views of a record list item to a RecordViewHolder's fields by looking each
 * one up by id in the row view, and clears those fields when unbind is called. Each binder serves
 * one holder and can be unbound only once.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.resource.R;

public class LoanUpAmountRecordListActivity$RecordViewHolder_ViewBinding implements Unbinder {
  private LoanUpAmountRecordListActivity.RecordViewHolder target;

  @UiThread
  public LoanUpAmountRecordListActivity$RecordViewHolder_ViewBinding(LoanUpAmountRecordListActivity.RecordViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row lacks the id or the view has another type, so a layout change
    // fails here instead of leaving a null field.
    target.mIvStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'mIvStatus'", ImageView.class);
    target.mTvApplyAmount = Utils.findRequiredViewAsType(source, R.id.tv_apply_amount, "field 'mTvApplyAmount'", TextView.class);
    target.mTvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'mTvApplyTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanUpAmountRecordListActivity.RecordViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvStatus = null;
    target.mTvApplyAmount = null;
    target.mTvApplyTime = null;
  }
}
