/*
 * Binds one timed-out order row's nine text views into a MsgGoodsMoneyTimeOutListActivity.VH by
 * resource id. The constructor fills the holder's fields and throws if any id is missing or is not
 * a TextView. unbind may run once, dropping its target reference and then nulling those fields.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class MsgGoodsMoneyTimeOutListActivity$VH_ViewBinding implements Unbinder {
  private MsgGoodsMoneyTimeOutListActivity.VH target;

  @UiThread
  public MsgGoodsMoneyTimeOutListActivity$VH_ViewBinding(MsgGoodsMoneyTimeOutListActivity.VH target,
      View source) {
    this.target = target;

    // The quoted field name appears in the error thrown when the view is missing or of another
    // class.
    target.waybill = Utils.findRequiredViewAsType(source, R.id.waybill, "field 'waybill'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.fromCity = Utils.findRequiredViewAsType(source, R.id.from_city, "field 'fromCity'", TextView.class);
    target.toCity = Utils.findRequiredViewAsType(source, R.id.to_city, "field 'toCity'", TextView.class);
    target.freight = Utils.findRequiredViewAsType(source, R.id.freight, "field 'freight'", TextView.class);
    target.consignor = Utils.findRequiredViewAsType(source, R.id.consignor, "field 'consignor'", TextView.class);
    target.consignee = Utils.findRequiredViewAsType(source, R.id.consignee, "field 'consignee'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    target.overTime = Utils.findRequiredViewAsType(source, R.id.over_time, "field 'overTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgGoodsMoneyTimeOutListActivity.VH target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.waybill = null;
    target.time = null;
    target.fromCity = null;
    target.toCity = null;
    target.freight = null;
    target.consignor = null;
    target.consignee = null;
    target.info = null;
    target.overTime = null;
  }
}
