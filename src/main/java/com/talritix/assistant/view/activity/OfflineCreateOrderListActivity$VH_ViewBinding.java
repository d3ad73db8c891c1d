/*
 * Connects each annotated field of an OfflineCreateOrderListActivity.VH to the view with the
 * matching id inside one inflated row, and later clears those fields. The constructor looks up all
 * seventeen views with findRequiredViewAsType, so a row layout missing any id, or holding a view
 * of the wrong type, fails at bind time. unbind nulls the same fields and can run only once.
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

public class OfflineCreateOrderListActivity$VH_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null afterwards marks the binding as already
   * released.
   */
  private OfflineCreateOrderListActivity.VH target;

  @UiThread
  public OfflineCreateOrderListActivity$VH_ViewBinding(OfflineCreateOrderListActivity.VH target,
      View source) {
    this.target = target;

    target.waybill = Utils.findRequiredViewAsType(source, R.id.waybill, "field 'waybill'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.fromCity = Utils.findRequiredViewAsType(source, R.id.from_city, "field 'fromCity'", TextView.class);
    target.toCity = Utils.findRequiredViewAsType(source, R.id.to_city, "field 'toCity'", TextView.class);
    target.freightInfo = Utils.findRequiredViewAsType(source, R.id.freight_info, "field 'freightInfo'", TextView.class);
    target.freight = Utils.findRequiredViewAsType(source, R.id.freight, "field 'freight'", TextView.class);
    target.consignor = Utils.findRequiredViewAsType(source, R.id.consignor, "field 'consignor'", TextView.class);
    target.consignee = Utils.findRequiredViewAsType(source, R.id.consignee, "field 'consignee'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    target.tvUploadEdit = Utils.findRequiredViewAsType(source, R.id.tv_upload_edit, "field 'tvUploadEdit'", TextView.class);
    target.tvUploadImmediate = Utils.findRequiredViewAsType(source, R.id.tv_upload_immediate, "field 'tvUploadImmediate'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvPrintOrder = Utils.findRequiredViewAsType(source, R.id.tv_print_order, "field 'tvPrintOrder'", TextView.class);
    target.tvPrintLabel = Utils.findRequiredViewAsType(source, R.id.tv_print_label, "field 'tvPrintLabel'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.waybillContent = Utils.findRequiredViewAsType(source, R.id.waybill_content, "field 'waybillContent'", LinearLayout.class);
    target.mLlReason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'mLlReason'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflineCreateOrderListActivity.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.waybill = null;
    target.time = null;
    target.fromCity = null;
    target.toCity = null;
    target.freightInfo = null;
    target.freight = null;
    target.consignor = null;
    target.consignee = null;
    target.info = null;
    target.tvUploadEdit = null;
    target.tvUploadImmediate = null;
    target.tvReason = null;
    target.tvPrintOrder = null;
    target.tvPrintLabel = null;
    target.tvDelete = null;
    target.waybillContent = null;
    target.mLlReason = null;
  }
}
