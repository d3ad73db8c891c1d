/*
 * Assigns the views of WaybillInfoFragment's layout to its fields by id on construction, and nulls
 * each of those fields again in unbind. No listeners are set, so target is the only state this
 * binding keeps. Because the code writes the fields directly, they must stay non-private, and the
 * class must stay in the fragment's package.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.res.R;

import com.talritix.manager.view.widget.AutoHeightListView;

public class WaybillInfoFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; the guard in unbind depends on that.
   */
  private WaybillInfoFragment target;

  /**
   * Meant for the UI thread; source must already contain the inflated layout, because every lookup
   * searches below it.
   */
  @UiThread
  public WaybillInfoFragment_ViewBinding(WaybillInfoFragment target, View source) {
    this.target = target;

    // content comes from talritix.res.R, not android.R, so it is this layout's own id.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'llContent'", LinearLayout.class);
    // Each call throws IllegalStateException if the id is absent under source or the view is not
    // of the requested class. The quoted field name is used in that message, so it must be renamed
    // together with the field.
    target.tvWaybillStatus = Utils.findRequiredViewAsType(source, R.id.waybill_status, "field 'tvWaybillStatus'", TextView.class);
    target.tvWaybillNo = Utils.findRequiredViewAsType(source, R.id.waybill_no, "field 'tvWaybillNo'", TextView.class);
    target.tvBillTime = Utils.findRequiredViewAsType(source, R.id.bill_time, "field 'tvBillTime'", TextView.class);
    target.tvConsignorName = Utils.findRequiredViewAsType(source, R.id.consignor_name, "field 'tvConsignorName'", TextView.class);
    target.tvConsignorAddr = Utils.findRequiredViewAsType(source, R.id.consignor_addr, "field 'tvConsignorAddr'", TextView.class);
    // The two call icons are requested as ImageView, so changing their widget type in the layout
    // needs this line changed too.
    target.ivCallConsignor = Utils.findRequiredViewAsType(source, R.id.iv_call_consignor, "field 'ivCallConsignor'", ImageView.class);
    target.tvConsigneeName = Utils.findRequiredViewAsType(source, R.id.consignee_name, "field 'tvConsigneeName'", TextView.class);
    target.tvConsigneeAddr = Utils.findRequiredViewAsType(source, R.id.consignee_addr, "field 'tvConsigneeAddr'", TextView.class);
    target.ivCallConsignee = Utils.findRequiredViewAsType(source, R.id.iv_call_consignee, "field 'ivCallConsignee'", ImageView.class);
    target.tvConsigneeMode = Utils.findRequiredViewAsType(source, R.id.consignee_mode, "field 'tvConsigneeMode'", TextView.class);
    target.tvGoods = Utils.findRequiredViewAsType(source, R.id.goods, "field 'tvGoods'", TextView.class);
    // Field and id names differ here: tvGoodsAmount reads R.id.numbers, while mLlNumbers below
    // reads ll_numbers.
    target.tvGoodsAmount = Utils.findRequiredViewAsType(source, R.id.numbers, "field 'tvGoodsAmount'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.weight, "field 'tvWeight'", TextView.class);
    target.tvVolume = Utils.findRequiredViewAsType(source, R.id.volume, "field 'tvVolume'", TextView.class);
    target.tvPriceUnit = Utils.findRequiredViewAsType(source, R.id.price_unit, "field 'tvPriceUnit'", TextView.class);
    target.tvPackType = Utils.findRequiredViewAsType(source, R.id.pack_type, "field 'tvPackType'", TextView.class);
    target.tvReceipt = Utils.findRequiredViewAsType(source, R.id.receipt, "field 'tvReceipt'", TextView.class);
    target.tvOperator = Utils.findRequiredViewAsType(source, R.id.operator, "field 'tvOperator'", TextView.class);
    target.llAbnormalInfo = Utils.findRequiredViewAsType(source, R.id.abnormal_info, "field 'llAbnormalInfo'", LinearLayout.class);
    // Requested as AutoHeightListView, so a plain ListView under this id fails the type check at
    // bind time.
    target.lvAbnormalInfo = Utils.findRequiredViewAsType(source, R.id.abnormal_info_list_view, "field 'lvAbnormalInfo'", AutoHeightListView.class);
    target.tvToCity = Utils.findRequiredViewAsType(source, R.id.to_city, "field 'tvToCity'", TextView.class);
    target.tvGid = Utils.findRequiredViewAsType(source, R.id.gid, "field 'tvGid'", TextView.class);
    target.tvHid = Utils.findRequiredViewAsType(source, R.id.hid, "field 'tvHid'", TextView.class);
    // llHid and tvHid come from separate ids, ll_hid and hid, and both lookups are required.
    target.llHid = Utils.findRequiredViewAsType(source, R.id.ll_hid, "field 'llHid'", LinearLayout.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'tvRemark'", TextView.class);
    target.llUnloadDstPoint = Utils.findRequiredViewAsType(source, R.id.ll_unload_dst_point, "field 'llUnloadDstPoint'", LinearLayout.class);
    target.tvUnloadDstPoint = Utils.findRequiredViewAsType(source, R.id.tv_unload_dst_point, "field 'tvUnloadDstPoint'", TextView.class);
    target.vipNo = Utils.findRequiredViewAsType(source, R.id.vip_no, "field 'vipNo'", TextView.class);
    target.bankCardNum = Utils.findRequiredViewAsType(source, R.id.bank_card_num, "field 'bankCardNum'", TextView.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bankName'", TextView.class);
    target.accountHolder = Utils.findRequiredViewAsType(source, R.id.account_holder, "field 'accountHolder'", TextView.class);
    // transportMode and transportModeLy, like the bank fields above, are separate required ids.
    target.transportMode = Utils.findRequiredViewAsType(source, R.id.transport_mode, "field 'transportMode'", TextView.class);
    target.transportModeLy = Utils.findRequiredViewAsType(source, R.id.transport_mode_ly, "field 'transportModeLy'", LinearLayout.class);
    target.bankCardInfo = Utils.findRequiredViewAsType(source, R.id.bank_card_info, "field 'bankCardInfo'", LinearLayout.class);
    target.flagOnlinePay = Utils.findRequiredViewAsType(source, R.id.flag_online_pay, "field 'flagOnlinePay'", TextView.class);
    // The ll_ ids from ll_goods to ll_operator are required in addition to the same-stem ids
    // above, so the layout must contain both for each.
    target.mLlGoods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'mLlGoods'", LinearLayout.class);
    target.mLlWeight = Utils.findRequiredViewAsType(source, R.id.ll_weight, "field 'mLlWeight'", LinearLayout.class);
    target.mLlPriceUnit = Utils.findRequiredViewAsType(source, R.id.ll_price_unit, "field 'mLlPriceUnit'", LinearLayout.class);
    target.mLlReceipt = Utils.findRequiredViewAsType(source, R.id.ll_receipt, "field 'mLlReceipt'", LinearLayout.class);
    target.mLlNumbers = Utils.findRequiredViewAsType(source, R.id.ll_numbers, "field 'mLlNumbers'", LinearLayout.class);
    target.mLlVolume = Utils.findRequiredViewAsType(source, R.id.ll_volume, "field 'mLlVolume'", LinearLayout.class);
    target.mLlPackType = Utils.findRequiredViewAsType(source, R.id.ll_pack_type, "field 'mLlPackType'", LinearLayout.class);
    // If any lookup above throws, the fields already set stay assigned on the fragment, and no
    // binding is returned to clear them.
    target.mLlOperator = Utils.findRequiredViewAsType(source, R.id.ll_operator, "field 'mLlOperator'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the null check below double as the guard against a second unbind.
    WaybillInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same fields the constructor set, in the same order; a binding added there needs a
    // matching line here.
    target.llContent = null;
    target.tvWaybillStatus = null;
    target.tvWaybillNo = null;
    target.tvBillTime = null;
    target.tvConsignorName = null;
    target.tvConsignorAddr = null;
    target.ivCallConsignor = null;
    target.tvConsigneeName = null;
    target.tvConsigneeAddr = null;
    target.ivCallConsignee = null;
    target.tvConsigneeMode = null;
    target.tvGoods = null;
    target.tvGoodsAmount = null;
    target.tvWeight = null;
    target.tvVolume = null;
    target.tvPriceUnit = null;
    target.tvPackType = null;
    target.tvReceipt = null;
    target.tvOperator = null;
    target.llAbnormalInfo = null;
    target.lvAbnormalInfo = null;
    target.tvToCity = null;
    target.tvGid = null;
    target.tvHid = null;
    target.llHid = null;
    target.tvRemark = null;
    target.llUnloadDstPoint = null;
    target.tvUnloadDstPoint = null;
    target.vipNo = null;
    target.bankCardNum = null;
    target.bankName = null;
    target.accountHolder = null;
    target.transportMode = null;
    target.transportModeLy = null;
    target.bankCardInfo = null;
    target.flagOnlinePay = null;
    target.mLlGoods = null;
    target.mLlWeight = null;
    target.mLlPriceUnit = null;
    target.mLlReceipt = null;
    target.mLlNumbers = null;
    target.mLlVolume = null;
    target.mLlPackType = null;
    target.mLlOperator = null;
  }
}
