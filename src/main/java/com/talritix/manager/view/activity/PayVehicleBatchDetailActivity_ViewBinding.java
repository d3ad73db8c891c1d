/*
 * Assigns PayVehicleBatchDetailActivity's nine annotated fields from a given view tree and clears
 * them again in unbind. No click listeners are installed here, so unbinding only sets the fields
 * to null.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

public class PayVehicleBatchDetailActivity_ViewBinding implements Unbinder {
  private PayVehicleBatchDetailActivity target;

  @UiThread
  public PayVehicleBatchDetailActivity_ViewBinding(PayVehicleBatchDetailActivity target) {
    // This single-argument form searches the whole window; the activity instead binds its inflated
    // content view through the two-argument form.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayVehicleBatchDetailActivity_ViewBinding(PayVehicleBatchDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing from source or the view has a different
    // class, so the layout must contain all nine ids.
    target.llDetailList = Utils.findRequiredViewAsType(source, R.id.ll_detail_list, "field 'llDetailList'", LinearLayout.class);
    target.llDetailListContent = Utils.findRequiredViewAsType(source, R.id.ll_detail_list_content, "field 'llDetailListContent'", LinearLayout.class);
    target.tvBatchId = Utils.findRequiredViewAsType(source, R.id.tv_batch_id, "field 'tvBatchId'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvDriverInfo = Utils.findRequiredViewAsType(source, R.id.tv_driver_info, "field 'tvDriverInfo'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTotalBatchMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_batch_money, "field 'tvTotalBatchMoney'", TextView.class);
    target.tvDetailListTitle = Utils.findRequiredViewAsType(source, R.id.tv_detail_list_title, "field 'tvDetailListTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayVehicleBatchDetailActivity target = this.target;
    // Calling unbind twice throws, and the reference is dropped before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llDetailList = null;
    target.llDetailListContent = null;
    target.tvBatchId = null;
    target.tvStatus = null;
    target.tvDriverInfo = null;
    target.tvTotalMoney = null;
    target.tvTime = null;
    target.tvTotalBatchMoney = null;
    target.tvDetailListTitle = null;
  }
}
