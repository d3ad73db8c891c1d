/*
 * Connects each view field of TruckLoadViewHolder to its view in the row layout and later releases
 * them. The constructor, reached through ButterKnife.bind in the holder's constructors, looks each
 * id up in source and checks its class, so all sixteen fields are set before bindItem runs. unbind
 * nulls the same sixteen fields and can run only once.
 */
package com.talritix.assistant.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class TruckLoadViewHolder_ViewBinding implements Unbinder {
  private TruckLoadViewHolder target;

  @UiThread
  public TruckLoadViewHolder_ViewBinding(TruckLoadViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup fail with the quoted field
    // description, so the layout and the holder fields must change together.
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
    // tagSplit is declared as a plain View, so no class check is applied to it.
    target.tagSplit = Utils.findRequiredView(source, R.id.split, "field 'tagSplit'");
    target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", LinearLayout.class);
    target.tagFragment = Utils.findRequiredViewAsType(source, R.id.tag_fragment, "field 'tagFragment'", HorizontalScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the fields so a second unbind throws instead of running again.
    TruckLoadViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder no longer holds the row's views.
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
    target.tagSplit = null;
    target.tag = null;
    target.tagFragment = null;
  }
}
