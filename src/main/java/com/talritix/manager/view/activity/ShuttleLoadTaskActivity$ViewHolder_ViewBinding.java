/*
 * Binds and unbinds the fields of ShuttleLoadTaskActivity.ViewHolder. The constructor looks up
 * each view in the source layout by id and assigns it to the holder. unbind drops the target and
 * then nulls every field. The fields set here must match the holder's @BindView fields one for
 * one, or a view is left unassigned or a lookup fails.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

public class ShuttleLoadTaskActivity$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; null after unbind, which marks the bindings as cleared.
   */
  private ShuttleLoadTaskActivity.ViewHolder target;

  @UiThread
  public ShuttleLoadTaskActivity$ViewHolder_ViewBinding(ShuttleLoadTaskActivity.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView fails when the id is absent from source, and the AsType variants also cast
    // the view to TextView. The quoted text names the field in that failure message.
    target.mVStatus = Utils.findRequiredView(source, R.id.v_status, "field 'mVStatus'");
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
  }

  @Override
  @CallSuper
  public void unbind() {
    ShuttleLoadTaskActivity.ViewHolder target = this.target;
    // A second unbind call fails here instead of quietly clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this object no longer holds the
    // holder and any later unbind fails at the check above.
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
  }
}
