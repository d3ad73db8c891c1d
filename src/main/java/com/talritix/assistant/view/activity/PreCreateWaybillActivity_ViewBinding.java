/*
 * Connects a PreCreateWaybillActivity to the views of its layout. The constructor looks up each
 * view by resource id under a root view, checks its class and stores it in the matching field of
 * the activity. It also routes clicks on the save button to the activity's waybillSave method.
 * unbind reverses this by clearing every field and the click listener, and it works once only: a
 * second call throws. Between the two calls the binding holds the target and the save button view
 * as its own state.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;
import com.talritix.assistant.view.view.CreateWaybillItemView;
import com.talritix.assistant.view.view.InstantAutoComplete;

public class PreCreateWaybillActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets this to null, and a null value is the
   * sign that the bindings were already cleared.
   */
  private PreCreateWaybillActivity target;

  /**
   * Holds the save button separately from target.waybillSave. unbind nulls that field before it
   * removes the listener, so the listener is removed through this reference.
   */
  private View waybillSaveView;

  /**
   * Binds against the activity's whole window decor view, so any id in the activity's content can
   * be found. If the layout is not in the window yet, the required lookups below throw.
   */
  @UiThread
  public PreCreateWaybillActivity_ViewBinding(PreCreateWaybillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required. If an id is missing under source, or its view has a different class,
   * Utils throws an IllegalStateException whose message names the field from the description
   * string. Every id here must therefore exist in the layout with the listed widget type.
   */
  @UiThread
  public PreCreateWaybillActivity_ViewBinding(final PreCreateWaybillActivity target, View source) {
    this.target = target;

    View view;
    target.waybillNo = Utils.findRequiredViewAsType(source, R.id.waybill_no, "field 'waybillNo'", EditText.class);
    target.waybillNoLy = Utils.findRequiredViewAsType(source, R.id.waybill_no_ly, "field 'waybillNoLy'", LinearLayout.class);
    target.endStation = Utils.findRequiredViewAsType(source, R.id.end_station, "field 'endStation'", EditText.class);
    target.endStationLy = Utils.findRequiredViewAsType(source, R.id.end_station_ly, "field 'endStationLy'", LinearLayout.class);
    target.route = Utils.findRequiredViewAsType(source, R.id.route, "field 'route'", EditText.class);
    target.routeLy = Utils.findRequiredViewAsType(source, R.id.route_ly, "field 'routeLy'", LinearLayout.class);
    target.goodsNoLy = Utils.findRequiredViewAsType(source, R.id.goods_no_ly, "field 'goodsNoLy'", LinearLayout.class);
    target.goodsNo = Utils.findRequiredViewAsType(source, R.id.goods_no, "field 'goodsNo'", EditText.class);
    target.entrustNumLy = Utils.findRequiredViewAsType(source, R.id.entrust_num_ly, "field 'entrustNumLy'", LinearLayout.class);
    target.entrustNum = Utils.findRequiredViewAsType(source, R.id.entrust_num, "field 'entrustNum'", EditText.class);
    target.consignorName = Utils.findRequiredViewAsType(source, R.id.consignor_name, "field 'consignorName'", EditText.class);
    target.consignorNameLy = Utils.findRequiredViewAsType(source, R.id.consignor_name_ly, "field 'consignorNameLy'", LinearLayout.class);
    target.consignorPhone = Utils.findRequiredViewAsType(source, R.id.consignor_phone, "field 'consignorPhone'", EditText.class);
    target.consignorPhoneLy = Utils.findRequiredViewAsType(source, R.id.consignor_phone_ly, "field 'consignorPhoneLy'", LinearLayout.class);
    target.consigneeName = Utils.findRequiredViewAsType(source, R.id.consignee_name, "field 'consigneeName'", EditText.class);
    target.consigneeNameLy = Utils.findRequiredViewAsType(source, R.id.consignee_name_ly, "field 'consigneeNameLy'", LinearLayout.class);
    target.consigneePhone = Utils.findRequiredViewAsType(source, R.id.consignee_phone, "field 'consigneePhone'", EditText.class);
    target.consigneePhoneLy = Utils.findRequiredViewAsType(source, R.id.consignee_phone_ly, "field 'consigneePhoneLy'", LinearLayout.class);
    target.printLabel = Utils.findRequiredViewAsType(source, R.id.print_label, "field 'printLabel'", CheckBox.class);
    // The button is looked up once as a plain View, so the same instance is cast into the field
    // and also receives the listener. The description names both the field and the method, so a
    // failed lookup reports both uses.
    view = Utils.findRequiredView(source, R.id.waybill_save, "field 'waybillSave' and method 'waybillSave'");
    target.waybillSave = Utils.castView(view, R.id.waybill_save, "field 'waybillSave'", Button.class);
    waybillSaveView = view;
    // A debouncing listener ignores repeat clicks that arrive before the main thread re-enables
    // it, so a quick double tap calls waybillSave only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // This uses the final constructor parameter, not this.target, so clicks would still reach
        // the activity after unbind nulls the field. That is why unbind removes the listener.
        target.waybillSave();
      }
    });
    target.printNote = Utils.findRequiredViewAsType(source, R.id.print_note, "field 'printNote'", CheckBox.class);
    // These fields are checked against CreateWaybillItemView, so the layout must declare these ids
    // with that custom class and not with a plain EditText.
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", CreateWaybillItemView.class);
    target.goodsNum = Utils.findRequiredViewAsType(source, R.id.goods_num, "field 'goodsNum'", CreateWaybillItemView.class);
    target.goodsWeight = Utils.findRequiredViewAsType(source, R.id.goods_weight, "field 'goodsWeight'", CreateWaybillItemView.class);
    target.goodsSize = Utils.findRequiredViewAsType(source, R.id.goods_size, "field 'goodsSize'", CreateWaybillItemView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPrice'", CreateWaybillItemView.class);
    target.totalFreight = Utils.findRequiredViewAsType(source, R.id.total_freight, "field 'totalFreight'", CreateWaybillItemView.class);
    target.mCoDeliveryF = Utils.findRequiredViewAsType(source, R.id.co_delivery_f, "field 'mCoDeliveryF'", CreateWaybillItemView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", CreateWaybillItemView.class);
    target.corCom = Utils.findRequiredViewAsType(source, R.id.cor_com, "field 'corCom'", EditText.class);
    target.corComLy = Utils.findRequiredViewAsType(source, R.id.cor_com_ly, "field 'corComLy'", LinearLayout.class);
    target.consignorMobile = Utils.findRequiredViewAsType(source, R.id.consignor_mobile, "field 'consignorMobile'", EditText.class);
    target.consignorMobileLy = Utils.findRequiredViewAsType(source, R.id.consignor_mobile_ly, "field 'consignorMobileLy'", LinearLayout.class);
    target.consignorAddr = Utils.findRequiredViewAsType(source, R.id.consignor_addr, "field 'consignorAddr'", EditText.class);
    target.consignorAddrLy = Utils.findRequiredViewAsType(source, R.id.consignor_addr_ly, "field 'consignorAddrLy'", LinearLayout.class);
    target.consignorAddRemark = Utils.findRequiredViewAsType(source, R.id.consignor_add_remark, "field 'consignorAddRemark'", EditText.class);
    target.consignorAddRemarkLy = Utils.findRequiredViewAsType(source, R.id.consignor_add_remark_ly, "field 'consignorAddRemarkLy'", LinearLayout.class);
    target.ceeCom = Utils.findRequiredViewAsType(source, R.id.cee_com, "field 'ceeCom'", EditText.class);
    target.ceeComLy = Utils.findRequiredViewAsType(source, R.id.cee_com_ly, "field 'ceeComLy'", LinearLayout.class);
    target.consigneeMobile = Utils.findRequiredViewAsType(source, R.id.consignee_mobile, "field 'consigneeMobile'", EditText.class);
    target.consigneeMobileLy = Utils.findRequiredViewAsType(source, R.id.consignee_mobile_ly, "field 'consigneeMobileLy'", LinearLayout.class);
    target.consigneeAddr = Utils.findRequiredViewAsType(source, R.id.consignee_addr, "field 'consigneeAddr'", EditText.class);
    target.consigneeAddrLy = Utils.findRequiredViewAsType(source, R.id.consignee_addr_ly, "field 'consigneeAddrLy'", LinearLayout.class);
    target.consigneeAddRemark = Utils.findRequiredViewAsType(source, R.id.consignee_add_remark, "field 'consigneeAddRemark'", EditText.class);
    target.consigneeAddRemarkLy = Utils.findRequiredViewAsType(source, R.id.consignee_add_remark_ly, "field 'consigneeAddRemarkLy'", LinearLayout.class);
    target.cat = Utils.findRequiredViewAsType(source, R.id.cat, "field 'cat'", CreateWaybillItemView.class);
    target.spec = Utils.findRequiredViewAsType(source, R.id.spec, "field 'spec'", CreateWaybillItemView.class);
    target.model = Utils.findRequiredViewAsType(source, R.id.model, "field 'model'", CreateWaybillItemView.class);
    target.startStation = Utils.findRequiredViewAsType(source, R.id.start_station, "field 'startStation'", EditText.class);
    target.startStationLy = Utils.findRequiredViewAsType(source, R.id.start_station_ly, "field 'startStationLy'", LinearLayout.class);
    // goodsPackage is checked as an InstantAutoComplete, the only field of that type in this
    // binding, so its layout entry must use that class.
    target.goodsPackage = Utils.findRequiredViewAsType(source, R.id.goods_package, "field 'goodsPackage'", InstantAutoComplete.class);
    target.goodsPackageLy = Utils.findRequiredViewAsType(source, R.id.goods_package_ly, "field 'goodsPackageLy'", LinearLayout.class);
    target.specialGoods = Utils.findRequiredViewAsType(source, R.id.special_goods, "field 'specialGoods'", CreateWaybillItemView.class);
    target.paymentMethod = Utils.findRequiredViewAsType(source, R.id.payment_method, "field 'paymentMethod'", CreateWaybillItemView.class);
    target.operator = Utils.findRequiredViewAsType(source, R.id.operator, "field 'operator'", CreateWaybillItemView.class);
    target.mKickback = Utils.findRequiredViewAsType(source, R.id.kickback, "field 'mKickback'", CreateWaybillItemView.class);
    target.mCashReturn = Utils.findRequiredViewAsType(source, R.id.cash_return, "field 'mCashReturn'", CreateWaybillItemView.class);
    target.mDiscount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'mDiscount'", CreateWaybillItemView.class);
    target.mReceiptCat = Utils.findRequiredViewAsType(source, R.id.receipt_cat, "field 'mReceiptCat'", CreateWaybillItemView.class);
    target.mReceiptN = Utils.findRequiredViewAsType(source, R.id.receipt_n, "field 'mReceiptN'", CreateWaybillItemView.class);
    target.mCbPickup = Utils.findRequiredViewAsType(source, R.id.cb_pickup, "field 'mCbPickup'", CheckBox.class);
    target.mLlPickup = Utils.findRequiredViewAsType(source, R.id.ll_pickup, "field 'mLlPickup'", LinearLayout.class);
    target.mDeliveryMode = Utils.findRequiredViewAsType(source, R.id.delivery_mode, "field 'mDeliveryMode'", CreateWaybillItemView.class);
  }

  /**
   * The target is nulled first, and a second call throws, so a repeated unbind is reported as an
   * error rather than run again. Afterwards all of the activity's view fields are null, and any
   * code that runs later must not touch them.
   */
  @Override
  @CallSuper
  public void unbind() {
    PreCreateWaybillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.waybillNo = null;
    target.waybillNoLy = null;
    target.endStation = null;
    target.endStationLy = null;
    target.route = null;
    target.routeLy = null;
    target.goodsNoLy = null;
    target.goodsNo = null;
    target.entrustNumLy = null;
    target.entrustNum = null;
    target.consignorName = null;
    target.consignorNameLy = null;
    target.consignorPhone = null;
    target.consignorPhoneLy = null;
    target.consigneeName = null;
    target.consigneeNameLy = null;
    target.consigneePhone = null;
    target.consigneePhoneLy = null;
    target.printLabel = null;
    target.waybillSave = null;
    target.printNote = null;
    target.goodsName = null;
    target.goodsNum = null;
    target.goodsWeight = null;
    target.goodsSize = null;
    target.goodsPrice = null;
    target.totalFreight = null;
    target.mCoDeliveryF = null;
    target.remark = null;
    target.corCom = null;
    target.corComLy = null;
    target.consignorMobile = null;
    target.consignorMobileLy = null;
    target.consignorAddr = null;
    target.consignorAddrLy = null;
    target.consignorAddRemark = null;
    target.consignorAddRemarkLy = null;
    target.ceeCom = null;
    target.ceeComLy = null;
    target.consigneeMobile = null;
    target.consigneeMobileLy = null;
    target.consigneeAddr = null;
    target.consigneeAddrLy = null;
    target.consigneeAddRemark = null;
    target.consigneeAddRemarkLy = null;
    target.cat = null;
    target.spec = null;
    target.model = null;
    target.startStation = null;
    target.startStationLy = null;
    target.goodsPackage = null;
    target.goodsPackageLy = null;
    target.specialGoods = null;
    target.paymentMethod = null;
    target.operator = null;
    target.mKickback = null;
    target.mCashReturn = null;
    target.mDiscount = null;
    target.mReceiptCat = null;
    target.mReceiptN = null;
    target.mCbPickup = null;
    target.mLlPickup = null;
    target.mDeliveryMode = null;

    // The listener is removed last, through the saved view, because target.waybillSave was already
    // cleared above.
    waybillSaveView.setOnClickListener(null);
    waybillSaveView = null;
  }
}
