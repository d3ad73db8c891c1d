/*
 * Wires WaybillBillingInfoFragment's view fields to the views in a layout and later clears them
 * again. The constructor looks up each view by resource id under the given root, checks its type
 * and assigns it straight into the fragment's fields. unbind() sets the same fields to null. The
 * two methods must run in that order and unbind() only once, because the binding keeps the
 * fragment in its own field between the two calls.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

/**
 * Each instance serves exactly one fragment. The fragment fields it writes must be reachable from
 * this package, since they are assigned directly rather than through setters.
 */
public class WaybillBillingInfoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). unbind() treats null as "already cleared" and
   * fails.
   */
  private WaybillBillingInfoFragment target;

  /**
   * Must run on the main thread, after the layout containing every listed id has been inflated
   * under source.
   */
  @UiThread
  public WaybillBillingInfoFragment_ViewBinding(WaybillBillingInfoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails rather than returning null when an id is missing or has the
    // wrong type. The quoted field name is used only in that failure message, so a layout lacking
    // any one of these ids stops the whole bind.
    target.waybillNo = Utils.findRequiredViewAsType(source, R.id.waybill_no, "field 'waybillNo'", TextView.class);
    target.billTime = Utils.findRequiredViewAsType(source, R.id.bill_time, "field 'billTime'", TextView.class);
    target.mTvConsignorName = Utils.findRequiredViewAsType(source, R.id.consignor_name, "field 'mTvConsignorName'", TextView.class);
    target.mTvConsignorTel = Utils.findRequiredViewAsType(source, R.id.consignor_tel, "field 'mTvConsignorTel'", TextView.class);
    target.mTvStartAddr = Utils.findRequiredViewAsType(source, R.id.start_addr, "field 'mTvStartAddr'", TextView.class);
    target.mTvConsignorAddr = Utils.findRequiredViewAsType(source, R.id.consignor_addr, "field 'mTvConsignorAddr'", TextView.class);
    target.mIvConsignorPoi = Utils.findRequiredViewAsType(source, R.id.consignor_poi_icon, "field 'mIvConsignorPoi'", ImageView.class);
    target.mTvConsigneeName = Utils.findRequiredViewAsType(source, R.id.consignee_name, "field 'mTvConsigneeName'", TextView.class);
    target.mTvConsigneeTel = Utils.findRequiredViewAsType(source, R.id.consignee_tel, "field 'mTvConsigneeTel'", TextView.class);
    target.mTvArriveAddr = Utils.findRequiredViewAsType(source, R.id.arrive_addr, "field 'mTvArriveAddr'", TextView.class);
    target.mTvConsigneeAddr = Utils.findRequiredViewAsType(source, R.id.consignee_addr, "field 'mTvConsigneeAddr'", TextView.class);
    target.mIvConsigneePoi = Utils.findRequiredViewAsType(source, R.id.consignee_poi_icon, "field 'mIvConsigneePoi'", ImageView.class);
    // This lookup and those for mRvCommonInfo and the icon views differ only in the expected
    // class. A layout change that swaps a widget type must be mirrored here, or the type check
    // fails.
    target.expandList = Utils.findRequiredViewAsType(source, R.id.expand_list, "field 'expandList'", ExpandableListView.class);
    target.mTvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'mTvOrderState'", TextView.class);
    target.mTvTagDeserted = Utils.findRequiredViewAsType(source, R.id.tv_tag_deserted, "field 'mTvTagDeserted'", TextView.class);
    target.mTvTagBack = Utils.findRequiredViewAsType(source, R.id.tv_tag_back, "field 'mTvTagBack'", TextView.class);
    target.mTvTagAbnormal = Utils.findRequiredViewAsType(source, R.id.tv_tag_abnormal, "field 'mTvTagAbnormal'", TextView.class);
    target.mTvTagNoticeDelivery = Utils.findRequiredViewAsType(source, R.id.tv_tag_notice_delivery, "field 'mTvTagNoticeDelivery'", TextView.class);
    target.mTvTagModify = Utils.findRequiredViewAsType(source, R.id.tv_tag_modify, "field 'mTvTagModify'", TextView.class);
    target.mTvTagInsurance = Utils.findRequiredViewAsType(source, R.id.tv_tag_insurance, "field 'mTvTagInsurance'", TextView.class);
    target.mTvTagOnlinePay = Utils.findRequiredViewAsType(source, R.id.tv_tag_online_pay, "field 'mTvTagOnlinePay'", TextView.class);
    target.mRvCommonInfo = Utils.findRequiredViewAsType(source, R.id.rv_common_info, "field 'mRvCommonInfo'", RecyclerView.class);
    target.mConsignorTelIcon = Utils.findRequiredViewAsType(source, R.id.consignor_tel_icon, "field 'mConsignorTelIcon'", ImageView.class);
    target.mConsigneeTelIcon = Utils.findRequiredViewAsType(source, R.id.consignee_tel_icon, "field 'mConsigneeTelIcon'", ImageView.class);
    target.mTvGoodsNo = Utils.findRequiredViewAsType(source, R.id.goods_no, "field 'mTvGoodsNo'", TextView.class);
    target.mTvQueryNo = Utils.findRequiredViewAsType(source, R.id.query_no, "field 'mTvQueryNo'", TextView.class);
  }

  /**
   * Subclasses that override this must call through to it, so that the fragment fields still get
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    WaybillBillingInfoFragment target = this.target;
    // A second unbind() throws instead of doing nothing silently. Callers must therefore pair each
    // bind with exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are, so a later call hits the guard above even if
    // clearing is interrupted.
    this.target = null;

    // Nulling every field drops the fragment's references to the destroyed view tree. Any fragment
    // code that runs after this must expect nulls.
    target.waybillNo = null;
    target.billTime = null;
    target.mTvConsignorName = null;
    target.mTvConsignorTel = null;
    target.mTvStartAddr = null;
    target.mTvConsignorAddr = null;
    target.mIvConsignorPoi = null;
    target.mTvConsigneeName = null;
    target.mTvConsigneeTel = null;
    target.mTvArriveAddr = null;
    target.mTvConsigneeAddr = null;
    target.mIvConsigneePoi = null;
    target.expandList = null;
    target.mTvOrderState = null;
    target.mTvTagDeserted = null;
    target.mTvTagBack = null;
    target.mTvTagAbnormal = null;
    target.mTvTagNoticeDelivery = null;
    target.mTvTagModify = null;
    target.mTvTagInsurance = null;
    target.mTvTagOnlinePay = null;
    target.mRvCommonInfo = null;
    target.mConsignorTelIcon = null;
    target.mConsigneeTelIcon = null;
    target.mTvGoodsNo = null;
    target.mTvQueryNo = null;
  }
}
