/*
 * Binds the row views of a CarManagementActivity.ViewHolder to its fields. The constructor looks
 * up each view in the inflated row by resource id and writes it into the holder. unbind() later
 * clears those fields again. The stored target doubles as a once-only guard, so the binding can be
 * released a single time.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class CarManagementActivity$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind(); unbind() uses it to detect a
   * repeated call.
   */
  private CarManagementActivity.ViewHolder target;

  @UiThread
  public CarManagementActivity$ViewHolder_ViewBinding(CarManagementActivity.ViewHolder target, View source) {
    this.target = target;

    // The quoted field description goes into the exception Butter Knife throws when the id is
    // missing from the row layout or the view has a different class.
    target.tvBatchNum = Utils.findRequiredViewAsType(source, R.id.tv_batch_num, "field 'tvBatchNum'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
    target.tvCarInfo = Utils.findRequiredViewAsType(source, R.id.tv_car_info, "field 'tvCarInfo'", TextView.class);
    target.tvRouteInfo = Utils.findRequiredViewAsType(source, R.id.tv_route_info, "field 'tvRouteInfo'", TextView.class);
    target.tvBatchInfo = Utils.findRequiredViewAsType(source, R.id.tv_batch_info, "field 'tvBatchInfo'", TextView.class);
    // The divider is bound as a plain View, so no type check or cast is applied to it.
    target.vActionBarDivider = Utils.findRequiredView(source, R.id.v_action_bar_divider, "field 'vActionBarDivider'");
    target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag1, "field 'tvTag1'", TextView.class);
    target.tvTag3 = Utils.findRequiredViewAsType(source, R.id.tv_tag3, "field 'tvTag3'", TextView.class);
    target.tvTag4 = Utils.findRequiredViewAsType(source, R.id.tv_tag4, "field 'tvTag4'", TextView.class);
    target.tvTag5 = Utils.findRequiredViewAsType(source, R.id.tv_tag5, "field 'tvTag5'", TextView.class);
    target.llActionBar = Utils.findRequiredViewAsType(source, R.id.ll_action_bar, "field 'llActionBar'", LinearLayout.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarManagementActivity.ViewHolder target = this.target;
    // A second unbind() fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row views once the binding is
    // released.
    target.tvBatchNum = null;
    target.tvStatus = null;
    target.tvStartAddress = null;
    target.tvCarInfo = null;
    target.tvRouteInfo = null;
    target.tvBatchInfo = null;
    target.vActionBarDivider = null;
    target.tvTag1 = null;
    target.tvTag3 = null;
    target.tvTag4 = null;
    target.tvTag5 = null;
    target.llActionBar = null;
    target.llItem = null;
  }
}
