/*
 * Binds the views of one list row to a VehicleUnloadTaskActivity.ViewHolder and later releases
 * them. The constructor looks up each view by its id in the row and stores it in the matching
 * holder field. unbind nulls the same fields and drops the holder, so it works only once per
 * binding.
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

public class VehicleUnloadTaskActivity$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; it is set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private VehicleUnloadTaskActivity.ViewHolder target;

  @UiThread
  public VehicleUnloadTaskActivity$ViewHolder_ViewBinding(VehicleUnloadTaskActivity.ViewHolder target,
      View source) {
    this.target = target;

    // If the id is not found in the row, the lookup fails with an error that names the field given
    // in the message string.
    target.mVStatus = Utils.findRequiredView(source, R.id.v_status, "field 'mVStatus'");
    // The typed lookup also casts the found view to the given class, here TextView.
    target.mTvBatchId = Utils.findRequiredViewAsType(source, R.id.tv_batch_id, "field 'mTvBatchId'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'mTvCarNum'", TextView.class);
    target.mTvCarOwner = Utils.findRequiredViewAsType(source, R.id.tv_car_owner, "field 'mTvCarOwner'", TextView.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    target.mTvCarInfo = Utils.findRequiredViewAsType(source, R.id.tv_car_info, "field 'mTvCarInfo'", TextView.class);
    target.mTvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'mTvOrderCount'", TextView.class);
    target.mTvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'mTvGoodsCount'", TextView.class);
    target.mTvActionBtn = Utils.findRequiredViewAsType(source, R.id.tv_action_btn, "field 'mTvActionBtn'", TextView.class);
    target.mTvAction2Btn = Utils.findRequiredViewAsType(source, R.id.tv_action2_btn, "field 'mTvAction2Btn'", TextView.class);
    target.mLlActionBar = Utils.findRequiredViewAsType(source, R.id.ll_action_bar, "field 'mLlActionBar'", LinearLayout.class);
    target.mVAcitonBarDivider = Utils.findRequiredView(source, R.id.v_action_bar_divider, "field 'mVAcitonBarDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read the target into a local first and clear the field before nulling the views, so a second
    // unbind sees null and throws.
    VehicleUnloadTaskActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVStatus = null;
    target.mTvBatchId = null;
    target.mTvStatus = null;
    target.mTvCarNum = null;
    target.mTvCarOwner = null;
    target.mTvCity = null;
    target.mTvCarInfo = null;
    target.mTvOrderCount = null;
    target.mTvGoodsCount = null;
    target.mTvActionBtn = null;
    target.mTvAction2Btn = null;
    target.mLlActionBar = null;
    target.mVAcitonBarDivider = null;
  }
}
