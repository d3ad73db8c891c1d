/*
 * Binds the views of a DeliveryBatchDetailActivity.VH row. The constructor looks up each required
 * child of the row view by resource id, stores it in the matching holder field, and puts a
 * debounced click listener on the waybill_content view that calls the holder's onitemClick. unbind
 * reverses this by setting every holder field to null and detaching that listener. It may run only
 * once: a second call finds target already null and throws.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class DeliveryBatchDetailActivity$VH_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind clears it so that a repeated unbind can be detected.
   */
  private DeliveryBatchDetailActivity.VH target;

  /**
   * Kept so that unbind can remove the click listener the constructor set on this view.
   */
  private View waybillContentView;

  @UiThread
  public DeliveryBatchDetailActivity$VH_ViewBinding(final DeliveryBatchDetailActivity.VH target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the row layout or the view has
    // another type; the quoted field name only labels that failure.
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
    target.llActionBar = Utils.findRequiredViewAsType(source, R.id.ll_action_bar, "field 'llActionBar'", LinearLayout.class);
    View view;
    // Looked up only to take the click listener, since no holder field refers to it; the label
    // names the method the click calls.
    view = Utils.findRequiredView(source, R.id.waybill_content, "method 'onitemClick'");
    waybillContentView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks, so a quick double tap does not
    // call onitemClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onitemClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryBatchDetailActivity.VH target = this.target;
    // A second unbind throws here, because the first one set target to null.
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
    target.llActionBar = null;

    // Removing the listener drops the view's reference to the anonymous class, which in turn
    // refers to the holder.
    waybillContentView.setOnClickListener(null);
    waybillContentView = null;
  }
}
