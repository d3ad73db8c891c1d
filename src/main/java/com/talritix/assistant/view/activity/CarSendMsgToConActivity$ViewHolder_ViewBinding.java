/*
 * Connects the row fields of CarSendMsgToConActivity.ViewHolder to the views inside an inflated
 * row, and later disconnects them. The constructor finds each child view by id and stores it in
 * the matching holder field. unbind clears those same fields and works once per binding.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class CarSendMsgToConActivity$ViewHolder_ViewBinding implements Unbinder {
  private CarSendMsgToConActivity.ViewHolder target;

  @UiThread
  public CarSendMsgToConActivity$ViewHolder_ViewBinding(CarSendMsgToConActivity.ViewHolder target,
      View source) {
    // The holder is kept so that unbind can reach it. A null target later marks the binding as
    // already cleared.
    this.target = target;

    // Each lookup is required: findRequiredViewAsType fails with an exception naming the field
    // when the id is missing from the row layout or the view has another type. A layout change
    // must therefore keep these ids and types.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", ImageView.class);
    target.chooseCheckBox = Utils.findRequiredViewAsType(source, R.id.choose_check_box, "field 'chooseCheckBox'", LinearLayout.class);
    target.consignorName = Utils.findRequiredViewAsType(source, R.id.consignor_name, "field 'consignorName'", TextView.class);
    target.consignorPhone = Utils.findRequiredViewAsType(source, R.id.consignor_phone, "field 'consignorPhone'", TextView.class);
    target.consignorWaybill = Utils.findRequiredViewAsType(source, R.id.consignor_waybill, "field 'consignorWaybill'", TextView.class);
    target.consignorGoods = Utils.findRequiredViewAsType(source, R.id.consignor_goods, "field 'consignorGoods'", TextView.class);
    target.consignorArrStation = Utils.findRequiredViewAsType(source, R.id.consignor_arr_station, "field 'consignorArrStation'", TextView.class);
    target.consignorArrAddress = Utils.findRequiredViewAsType(source, R.id.consignor_arr_address, "field 'consignorArrAddress'", TextView.class);
    target.consignorContent = Utils.findRequiredViewAsType(source, R.id.consignor_content, "field 'consignorContent'", LinearLayout.class);
    target.sendMsgState = Utils.findRequiredViewAsType(source, R.id.send_msg_state, "field 'sendMsgState'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarSendMsgToConActivity.ViewHolder target = this.target;
    // A second unbind call throws here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference to the holder is dropped first, then every field the constructor set is
    // nulled.
    this.target = null;

    target.checkbox = null;
    target.chooseCheckBox = null;
    target.consignorName = null;
    target.consignorPhone = null;
    target.consignorWaybill = null;
    target.consignorGoods = null;
    target.consignorArrStation = null;
    target.consignorArrAddress = null;
    target.consignorContent = null;
    target.sendMsgState = null;
  }
}
