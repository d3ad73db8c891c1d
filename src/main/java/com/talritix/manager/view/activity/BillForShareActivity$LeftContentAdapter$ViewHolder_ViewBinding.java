/*
 * Looks up eleven views of one left-hand bill row by resource id and stores them in the matching
 * fields of a LeftContentAdapter.ViewHolder, so the adapter can fill the row without searching the
 * view tree each time. The constructor does every lookup at once. unbind later clears the same
 * fields and drops the held reference.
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

public class BillForShareActivity$LeftContentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this object fills. It becomes null once unbind has run, and that is how a
   * second unbind is detected.
   */
  private BillForShareActivity.LeftContentAdapter.ViewHolder target;

  @UiThread
  public BillForShareActivity$LeftContentAdapter$ViewHolder_ViewBinding(BillForShareActivity.LeftContentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the row layout or the view is not a
    // TextView. The quoted text names the field in the resulting message.
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvWaybillNum = Utils.findRequiredViewAsType(source, R.id.tv_waybill_num, "field 'tvWaybillNum'", TextView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    target.tvStartStation = Utils.findRequiredViewAsType(source, R.id.tv_start_station, "field 'tvStartStation'", TextView.class);
    target.tvToStation = Utils.findRequiredViewAsType(source, R.id.tv_to_station, "field 'tvToStation'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsWeight = Utils.findRequiredViewAsType(source, R.id.tv_goods_weight, "field 'tvGoodsWeight'", TextView.class);
    target.tvVolume = Utils.findRequiredViewAsType(source, R.id.tv_volume, "field 'tvVolume'", TextView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    // The row container is looked up as a LinearLayout so the adapter can set its background
    // colour for alternating rows.
    target.llLeftContainer = Utils.findRequiredViewAsType(source, R.id.ll_left_container, "field 'llLeftContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillForShareActivity.LeftContentAdapter.ViewHolder target = this.target;
    // A second call to unbind throws here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvId = null;
    target.tvWaybillNum = null;
    target.tvStartDate = null;
    target.tvStartStation = null;
    target.tvToStation = null;
    target.tvTotalMoney = null;
    target.tvGoodsName = null;
    target.tvGoodsWeight = null;
    target.tvVolume = null;
    target.tvGoodsNum = null;
    target.llLeftContainer = null;
  }
}
