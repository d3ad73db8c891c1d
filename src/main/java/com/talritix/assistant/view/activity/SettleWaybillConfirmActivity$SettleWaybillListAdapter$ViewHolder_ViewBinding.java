/*
 * Connects the row holder of the waybill list adapter to the views of one row: the constructor
 * looks up seven child views by id and stores each in the matching holder field, and unbind clears
 * those fields again. The constructor needs a row view holding every one of these ids, and unbind
 * may run only once per instance.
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

public class SettleWaybillConfirmActivity$SettleWaybillListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SettleWaybillConfirmActivity.SettleWaybillListAdapter.ViewHolder target;

  @UiThread
  public SettleWaybillConfirmActivity$SettleWaybillListAdapter$ViewHolder_ViewBinding(
      SettleWaybillConfirmActivity.SettleWaybillListAdapter.ViewHolder target, View source) {
    // The holder is kept so that unbind can later clear the same fields.
    this.target = target;

    // Each lookup is required: a row missing one of these ids, or holding a view of another class,
    // makes the constructor fail instead of leaving a null field, and the quoted text names the
    // field in that failure.
    target.mWaybill = Utils.findRequiredViewAsType(source, R.id.waybill, "field 'mWaybill'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mConsignor = Utils.findRequiredViewAsType(source, R.id.consignor, "field 'mConsignor'", TextView.class);
    target.mConsignee = Utils.findRequiredViewAsType(source, R.id.consignee, "field 'mConsignee'", TextView.class);
    target.mTvTotalCost = Utils.findRequiredViewAsType(source, R.id.tv_total_cost, "field 'mTvTotalCost'", TextView.class);
    target.mToSettleCost = Utils.findRequiredViewAsType(source, R.id.tv_settle_cost, "field 'mToSettleCost'", TextView.class);
    target.mWaybillContent = Utils.findRequiredViewAsType(source, R.id.waybill_content, "field 'mWaybillContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettleWaybillConfirmActivity.SettleWaybillListAdapter.ViewHolder target = this.target;
    // Clearing target before the fields means a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWaybill = null;
    target.mTime = null;
    target.mConsignor = null;
    target.mConsignee = null;
    target.mTvTotalCost = null;
    target.mToSettleCost = null;
    target.mWaybillContent = null;
  }
}
