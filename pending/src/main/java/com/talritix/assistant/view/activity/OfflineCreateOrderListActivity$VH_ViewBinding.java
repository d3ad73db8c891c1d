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

import com.talritix.assistant.AppResources;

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

    target.waybill = Utils.findRequiredViewAsType(source, AppResources.Id.waybill, "field 'waybill'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, AppResources.Id.time, "field 'time'", TextView.class);
    target.fromCity = Utils.findRequiredViewAsType(source, AppResources.Id.from_city, "field 'fromCity'", TextView.class);
    target.toCity = Utils.findRequiredViewAsType(source, AppResources.Id.to_city, "field 'toCity'", TextView.class);
    target.freightInfo = Utils.findRequiredViewAsType(source, AppResources.Id.freight_info, "field 'freightInfo'", TextView.class);
    target.freight = Utils.findRequiredViewAsType(source, AppResources.Id.freight, "field 'freight'", TextView.class);
    target.consignor = Utils.findRequiredViewAsType(source, AppResources.Id.consignor, "field 'consignor'", TextView.class);
    target.consignee = Utils.findRequiredViewAsType(source, AppResources.Id.consignee, "field 'consignee'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, AppResources.Id.info, "field 'info'", TextView.class);
    target.tvUploadEdit = Utils.findRequiredViewAsType(source, AppResources.Id.tv_upload_edit, "field 'tvUploadEdit'", TextView.class);
    target.tvUploadImmediate = Utils.findRequiredViewAsType(source, AppResources.Id.tv_upload_immediate, "field 'tvUploadImmediate'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, AppResources.Id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvPrintOrder = Utils.findRequiredViewAsType(source, AppResources.Id.tv_print_order, "field 'tvPrintOrder'", TextView.class);
    target.tvPrintLabel = Utils.findRequiredViewAsType(source, AppResources.Id.tv_print_label, "field 'tvPrintLabel'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, AppResources.Id.tv_delete, "field 'tvDelete'", TextView.class);
    target.waybillContent = Utils.findRequiredViewAsType(source, AppResources.Id.waybill_content, "field 'waybillContent'", LinearLayout.class);
    target.mLlReason = Utils.findRequiredViewAsType(source, AppResources.Id.ll_reason, "field 'mLlReason'", LinearLayout.class);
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
