/*
 * Connects a history-list row holder to the views of its item layout. The constructor looks up
 * thirteen views under the row's root view, checks their classes and stores them in the holder's
 * fields, and unbind sets those fields back to null. No listeners are attached, so unbinding only
 * clears fields, and calling it a second time throws.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class PreCreateWaybillHistoryListActivity$ViewHolder_ViewBinding implements Unbinder {
  private PreCreateWaybillHistoryListActivity.ViewHolder target;

  /**
   * There is no one-argument form, so the caller must pass the row's item view. Each id below must
   * be in that layout with the listed class, or Utils throws an IllegalStateException naming the
   * field.
   */
  @UiThread
  public PreCreateWaybillHistoryListActivity$ViewHolder_ViewBinding(PreCreateWaybillHistoryListActivity.ViewHolder target,
      View source) {
    this.target = target;

    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.chooseCheckBox = Utils.findRequiredViewAsType(source, R.id.choose_check_box, "field 'chooseCheckBox'", LinearLayout.class);
    target.waybill = Utils.findRequiredViewAsType(source, R.id.waybill, "field 'waybill'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.fromCity = Utils.findRequiredViewAsType(source, R.id.from_city, "field 'fromCity'", TextView.class);
    target.toCity = Utils.findRequiredViewAsType(source, R.id.to_city, "field 'toCity'", TextView.class);
    target.freightInfo = Utils.findRequiredViewAsType(source, R.id.freight_info, "field 'freightInfo'", TextView.class);
    target.freight = Utils.findRequiredViewAsType(source, R.id.freight, "field 'freight'", TextView.class);
    target.freightType = Utils.findRequiredViewAsType(source, R.id.freight_type, "field 'freightType'", TextView.class);
    target.consignor = Utils.findRequiredViewAsType(source, R.id.consignor, "field 'consignor'", TextView.class);
    target.consignee = Utils.findRequiredViewAsType(source, R.id.consignee, "field 'consignee'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    target.waybillContent = Utils.findRequiredViewAsType(source, R.id.waybill_content, "field 'waybillContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target means unbind has already run, so a second call fails here before any field is
    // touched.
    PreCreateWaybillHistoryListActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkbox = null;
    target.chooseCheckBox = null;
    target.waybill = null;
    target.time = null;
    target.fromCity = null;
    target.toCity = null;
    target.freightInfo = null;
    target.freight = null;
    target.freightType = null;
    target.consignor = null;
    target.consignee = null;
    target.info = null;
    target.waybillContent = null;
  }
}
