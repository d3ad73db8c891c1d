/*
 * Connects a PayTransViewHolder to the views of one inflated row and later releases them. The
 * constructor looks up each view by id inside source and stores it in the matching holder field.
 * unbind sets each of those fields, and the stored target, back to null. unbind works once per
 * binding: a second call finds target null and throws.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.app.R;

public class PayTransListActivity$PayTransViewHolder_ViewBinding implements Unbinder {
  private PayTransListActivity.PayTransViewHolder target;

  @UiThread
  public PayTransListActivity$PayTransViewHolder_ViewBinding(PayTransListActivity.PayTransViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view is not of the
    // given class; the quoted field name only labels that error.
    target.llCheck = Utils.findRequiredViewAsType(source, R.id.choose_check_box, "field 'llCheck'", LinearLayout.class);
    target.mCB = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCB'", CheckBox.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.waybill_content, "field 'llContent'", LinearLayout.class);
    target.tvNeedTotalPay = Utils.findRequiredViewAsType(source, R.id.need_total_pay, "field 'tvNeedTotalPay'", TextView.class);
    target.tvWaybillNO = Utils.findRequiredViewAsType(source, R.id.waybill_no, "field 'tvWaybillNO'", TextView.class);
    target.tvTransCompany = Utils.findRequiredViewAsType(source, R.id.trans_company, "field 'tvTransCompany'", TextView.class);
    target.tvUnPayInfo = Utils.findRequiredViewAsType(source, R.id.unpay_info, "field 'tvUnPayInfo'", TextView.class);
    target.tvTagSign = Utils.findRequiredViewAsType(source, R.id.tag_sign, "field 'tvTagSign'", TextView.class);
    target.tvTagSettle = Utils.findRequiredViewAsType(source, R.id.tag_settle, "field 'tvTagSettle'", TextView.class);
    // Looked up as a plain View, since the holder field needs no specific widget type.
    target.vSplitArea = Utils.findRequiredView(source, R.id.split_area, "field 'vSplitArea'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PayTransListActivity.PayTransViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llCheck = null;
    target.mCB = null;
    target.llContent = null;
    target.tvNeedTotalPay = null;
    target.tvWaybillNO = null;
    target.tvTransCompany = null;
    target.tvUnPayInfo = null;
    target.tvTagSign = null;
    target.tvTagSettle = null;
    target.vSplitArea = null;
  }
}
