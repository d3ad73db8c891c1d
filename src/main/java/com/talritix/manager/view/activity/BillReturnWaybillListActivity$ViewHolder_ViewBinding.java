/*
 * Binds the ViewHolder's thirteen TextView fields to their views by resource id and clears them
 * again on unbind. findRequiredViewAsType fails when a view is missing or of another type, naming
 * the quoted field in its message. unbind may run only once.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

public class BillReturnWaybillListActivity$ViewHolder_ViewBinding implements Unbinder {
  private BillReturnWaybillListActivity.ViewHolder target;

  @UiThread
  public BillReturnWaybillListActivity$ViewHolder_ViewBinding(BillReturnWaybillListActivity.ViewHolder target,
      View source) {
    this.target = target;

    target.waybill = Utils.findRequiredViewAsType(source, R.id.waybill, "field 'waybill'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.fromCity = Utils.findRequiredViewAsType(source, R.id.fromCity, "field 'fromCity'", TextView.class);
    target.toCity = Utils.findRequiredViewAsType(source, R.id.toCity, "field 'toCity'", TextView.class);
    target.freight = Utils.findRequiredViewAsType(source, R.id.freight, "field 'freight'", TextView.class);
    target.tvFreightType = Utils.findRequiredViewAsType(source, R.id.freight_type, "field 'tvFreightType'", TextView.class);
    target.consignor = Utils.findRequiredViewAsType(source, R.id.consignor, "field 'consignor'", TextView.class);
    target.consignee = Utils.findRequiredViewAsType(source, R.id.consignee, "field 'consignee'", TextView.class);
    target.goods = Utils.findRequiredViewAsType(source, R.id.goods, "field 'goods'", TextView.class);
    target.numbers = Utils.findRequiredViewAsType(source, R.id.numbers, "field 'numbers'", TextView.class);
    target.weights = Utils.findRequiredViewAsType(source, R.id.weights, "field 'weights'", TextView.class);
    target.tvVolume = Utils.findRequiredViewAsType(source, R.id.volume, "field 'tvVolume'", TextView.class);
    target.tvPackMode = Utils.findRequiredViewAsType(source, R.id.pack_mode, "field 'tvPackMode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillReturnWaybillListActivity.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before nulling the holder's fields, so the holder is no
    // longer tied to it.
    this.target = null;

    target.waybill = null;
    target.time = null;
    target.fromCity = null;
    target.toCity = null;
    target.freight = null;
    target.tvFreightType = null;
    target.consignor = null;
    target.consignee = null;
    target.goods = null;
    target.numbers = null;
    target.weights = null;
    target.tvVolume = null;
    target.tvPackMode = null;
  }
}
