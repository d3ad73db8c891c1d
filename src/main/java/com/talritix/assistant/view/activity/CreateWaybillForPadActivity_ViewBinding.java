/*
 * Binds a CreateWaybillForPadActivity to the views of its layout: each view is looked up by
 * resource id under a root view, cast to the field's type and stored straight into the activity's
 * field. Three of those views (the goods add icon, the save button and the billing date label)
 * also get debounced click listeners that call activity methods. The binder keeps the activity and
 * those three views in its own fields so unbind can later null the activity's fields and detach
 * the listeners. Binding must run after the layout is inflated, and unbind may run only once.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;
import com.talritix.assistant.view.view.CreateWaybillItemViewForPad;
import com.talritix.assistant.view.view.InstantAutoComplete;

/**
 * Implements Unbinder so the activity can keep this object and call unbind when its views go away;
 * one instance serves one activity for one bind/unbind cycle.
 */
public class CreateWaybillForPadActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first thing in unbind; a null value is how unbind detects
     * that bindings were already cleared.
     */
    private CreateWaybillForPadActivity target;
    /**
     * These three views are kept only because they carry listeners, so unbind can remove the
     * listeners from exactly the views they were set on.
     */
    private View viewGoodsInfoAdd;
    private View viewSave;
    private View viewBillingDate;

    @UiThread
    public CreateWaybillForPadActivity_ViewBinding(CreateWaybillForPadActivity target) {
        // Uses the window's decor view as the search root, so every id anywhere in the activity's
        // content can be found; getWindow must already have a decor view, so call this after
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateWaybillForPadActivity_ViewBinding(final CreateWaybillForPadActivity target, View source) {
        this.target = target;

        // Reused scratch reference for the three lookups that need both a field assignment and a
        // click listener.
        View view;
        // findRequiredViewAsType does the id lookup and the cast in one step; the description
        // string only feeds the error message.
        target.endStation = Utils.findRequiredViewAsType(source, R.id.end_station, "field 'endStation'", EditText.class);
        target.arrPoint = Utils.findRequiredViewAsType(source, R.id.arr_point, "field 'arrPoint'", EditText.class);
        target.consigneeName = Utils.findRequiredViewAsType(source, R.id.consignee_name, "field 'consigneeName'", InstantAutoComplete.class);
        target.consigneePhone = Utils.findRequiredViewAsType(source, R.id.consignee_phone, "field 'consigneePhone'", InstantAutoComplete.class);
        target.consigneeAddress = Utils.findRequiredViewAsType(source, R.id.consignee_address, "field 'consigneeAddress'", InstantAutoComplete.class);
        target.consignorName = Utils.findRequiredViewAsType(source, R.id.consignor_name, "field 'consignorName'", InstantAutoComplete.class);
        target.consignorPhone = Utils.findRequiredViewAsType(source, R.id.consignor_phone, "field 'consignorPhone'", InstantAutoComplete.class);
        target.consignorAddress = Utils.findRequiredViewAsType(source, R.id.consignor_address, "field 'consignorAddress'", InstantAutoComplete.class);
        target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", InstantAutoComplete.class);
        // Number, weight, size and price use the custom item view rather than a plain text field,
        // so the layout must declare that exact class at these ids or the cast fails.
        target.goodsNum = Utils.findRequiredViewAsType(source, R.id.goods_num, "field 'goodsNum'", CreateWaybillItemViewForPad.class);
        target.goodsPackage = Utils.findRequiredViewAsType(source, R.id.goods_package, "field 'goodsPackage'", InstantAutoComplete.class);
        target.goodsWeight = Utils.findRequiredViewAsType(source, R.id.goods_weight, "field 'goodsWeight'", CreateWaybillItemViewForPad.class);
        target.goodsSize = Utils.findRequiredViewAsType(source, R.id.goods_size, "field 'goodsSize'", CreateWaybillItemViewForPad.class);
        target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPrice'", CreateWaybillItemViewForPad.class);
        // Looked up untyped first because the same view needs both a typed field and a listener;
        // the description names field and method so a failure points at both.
        view = Utils.findRequiredView(source, R.id.iv_goods_info_add, "field 'mIvGoodsInfoAdd' and method 'goodsAdd'");
        target.mIvGoodsInfoAdd = Utils.castView(view, R.id.iv_goods_info_add, "field 'mIvGoodsInfoAdd'", ImageView.class);
        viewGoodsInfoAdd = view;
        // ButterKnife's DebouncingOnClickListener drops a click that arrives before clicks are
        // re-enabled on the main thread, so a quick double tap reaches goodsAdd once instead of
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Calls through the final constructor parameter, not this.target, so clearing the
                // binder's field does not stop the handler; that is why unbind also removes the
                // listeners.
                target.goodsAdd();
            }
        });
        // Containers for the numbered goods rows; the six fields after each container repeat the
        // first row's set of name, number, package, weight, size and price with a suffix 1 or 2.
        target.mLLGoodsInfo1 = Utils.findRequiredViewAsType(source, R.id.ll_goods_info_1, "field 'mLLGoodsInfo1'", LinearLayout.class);
        target.goodsName1 = Utils.findRequiredViewAsType(source, R.id.goods_name_1, "field 'goodsName1'", InstantAutoComplete.class);
        target.goodsNum1 = Utils.findRequiredViewAsType(source, R.id.goods_num_1, "field 'goodsNum1'", CreateWaybillItemViewForPad.class);
        target.goodsPackage1 = Utils.findRequiredViewAsType(source, R.id.goods_package_1, "field 'goodsPackage1'", InstantAutoComplete.class);
        target.goodsWeight1 = Utils.findRequiredViewAsType(source, R.id.goods_weight_1, "field 'goodsWeight1'", CreateWaybillItemViewForPad.class);
        target.goodsSize1 = Utils.findRequiredViewAsType(source, R.id.goods_size_1, "field 'goodsSize1'", CreateWaybillItemViewForPad.class);
        target.goodsPrice1 = Utils.findRequiredViewAsType(source, R.id.goods_price_1, "field 'goodsPrice1'", CreateWaybillItemViewForPad.class);
        target.mLLGoodsInfo2 = Utils.findRequiredViewAsType(source, R.id.ll_goods_info_2, "field 'mLLGoodsInfo2'", LinearLayout.class);
        target.goodsName2 = Utils.findRequiredViewAsType(source, R.id.goods_name_2, "field 'goodsName2'", InstantAutoComplete.class);
        target.goodsNum2 = Utils.findRequiredViewAsType(source, R.id.goods_num_2, "field 'goodsNum2'", CreateWaybillItemViewForPad.class);
        target.goodsPackage2 = Utils.findRequiredViewAsType(source, R.id.goods_package_2, "field 'goodsPackage2'", InstantAutoComplete.class);
        target.goodsWeight2 = Utils.findRequiredViewAsType(source, R.id.goods_weight_2, "field 'goodsWeight2'", CreateWaybillItemViewForPad.class);
        target.goodsSize2 = Utils.findRequiredViewAsType(source, R.id.goods_size_2, "field 'goodsSize2'", CreateWaybillItemViewForPad.class);
        target.goodsPrice2 = Utils.findRequiredViewAsType(source, R.id.goods_price_2, "field 'goodsPrice2'", CreateWaybillItemViewForPad.class);
        // The radio group is bound as a whole here, while its individual radio buttons are bound
        // separately further down, so the activity can query either level.
        target.payMethod = Utils.findRequiredViewAsType(source, R.id.pay_method, "field 'payMethod'", RadioGroup.class);
        target.payArrivalValue = Utils.findRequiredViewAsType(source, R.id.pay_arrival_value, "field 'payArrivalValue'", CreateWaybillItemViewForPad.class);
        target.payNowValue = Utils.findRequiredViewAsType(source, R.id.pay_now_value, "field 'payNowValue'", CreateWaybillItemViewForPad.class);
        target.payBackValue = Utils.findRequiredViewAsType(source, R.id.pay_back_value, "field 'payBackValue'", CreateWaybillItemViewForPad.class);
        target.monthlyStatementValue = Utils.findRequiredViewAsType(source, R.id.monthly_statement_value, "field 'monthlyStatementValue'", CreateWaybillItemViewForPad.class);
        target.payUndoValue = Utils.findRequiredViewAsType(source, R.id.pay_undo_value, "field 'payUndoValue'", CreateWaybillItemViewForPad.class);
        target.payCoDeliveryValue = Utils.findRequiredViewAsType(source, R.id.pay_co_delivery_value, "field 'payCoDeliveryValue'", CreateWaybillItemViewForPad.class);
        // A plain LinearLayout, unlike the value fields above it, which are item views.
        target.payMethodValue = Utils.findRequiredViewAsType(source, R.id.pay_method_value, "field 'payMethodValue'", LinearLayout.class);
        target.freightBackNow = Utils.findRequiredViewAsType(source, R.id.freight_back_now, "field 'freightBackNow'", CreateWaybillItemViewForPad.class);
        target.freightBackAfter = Utils.findRequiredViewAsType(source, R.id.freight_back_after, "field 'freightBackAfter'", CreateWaybillItemViewForPad.class);
        target.deliveryMode = Utils.findRequiredViewAsType(source, R.id.delivery_mode, "field 'deliveryMode'", CreateWaybillItemViewForPad.class);
        target.freightCollection = Utils.findRequiredViewAsType(source, R.id.freight_collection, "field 'freightCollection'", CreateWaybillItemViewForPad.class);
        target.receipt = Utils.findRequiredViewAsType(source, R.id.receipt, "field 'receipt'", CreateWaybillItemViewForPad.class);
        target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", InstantAutoComplete.class);
        target.printWaybill = Utils.findRequiredViewAsType(source, R.id.print_waybill, "field 'printWaybill'", CheckBox.class);
        target.printLabel = Utils.findRequiredViewAsType(source, R.id.print_label, "field 'printLabel'", CheckBox.class);
        target.payBilling = Utils.findRequiredViewAsType(source, R.id.pay_billing, "field 'payBilling'", RadioButton.class);
        target.payArrival = Utils.findRequiredViewAsType(source, R.id.pay_arrival, "field 'payArrival'", RadioButton.class);
        target.payMonthly = Utils.findRequiredViewAsType(source, R.id.pay_monthly, "field 'payMonthly'", RadioButton.class);
        target.payReceipt = Utils.findRequiredViewAsType(source, R.id.pay_receipt, "field 'payReceipt'", RadioButton.class);
        target.payOwed = Utils.findRequiredViewAsType(source, R.id.pay_owed, "field 'payOwed'", RadioButton.class);
        target.payCoDelivery = Utils.findRequiredViewAsType(source, R.id.pay_co_delivery, "field 'payCoDelivery'", RadioButton.class);
        target.payMulti = Utils.findRequiredViewAsType(source, R.id.pay_multi, "field 'payMulti'", RadioButton.class);
        // Same two-step lookup as the goods add icon: field save plus a click handler that
        // forwards to waybillSave.
        view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'waybillSave'");
        target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
        viewSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.waybillSave();
            }
        });
        // Field names here do not always follow the ids: fee_list feeds mFeeRecycerView and
        // order_num feeds waybillNo, so search by id, not by field name, when editing the layout.
        target.mFeeRecycerView = Utils.findRequiredViewAsType(source, R.id.fee_list, "field 'mFeeRecycerView'", RecyclerView.class);
        target.waybillNo = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'waybillNo'", EditText.class);
        // The activity has both a field and a method called billingDate; Java keeps the two apart,
        // so the field gets the TextView and the listener below calls the method.
        view = Utils.findRequiredView(source, R.id.billing_date, "field 'billingDate' and method 'billingDate'");
        target.billingDate = Utils.castView(view, R.id.billing_date, "field 'billingDate'", TextView.class);
        viewBillingDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // A method call on the activity, not an access to the TextView field of the same
                // name.
                target.billingDate();
            }
        });

        // Bound after the click handlers but just as required; a missing et_goods_number or
        // et_start_station in the layout fails the whole bind.
        target.mEtGoodsNumber = Utils.findRequiredViewAsType(source, R.id.et_goods_number,
                "field 'mEtGoodsNumber'", EditText.class);
        target.mEtStartStation = Utils.findRequiredViewAsType(source, R.id.et_start_station,
                "field 'mEtStartStation'", EditText.class);

        // Title labels for the form's sections; they are bound like the inputs so the activity can
        // change their text or look at runtime, and every one is required.
        target.mTvOrderNumTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_num_title, "field 'mTvOrderNumTitle'", TextView.class);
        target.mTvBillDateTitle = Utils.findRequiredViewAsType(source, R.id.tv_bill_date_title, "field 'mTvBillDateTitle'", TextView.class);
        target.mTvStartTitle = Utils.findRequiredViewAsType(source, R.id.tv_start_title, "field 'mTvStartTitle'", TextView.class);
        target.mTvArrTitle = Utils.findRequiredViewAsType(source, R.id.tv_arr_title, "field 'mTvArrTitle'", TextView.class);
        target.mTvArrPointTitle = Utils.findRequiredViewAsType(source, R.id.tv_arr_point_title, "field 'mTvArrPointTitle'", TextView.class);
        target.mTvGoodsNumTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_num_title, "field 'mTvGoodsNumTitle'", TextView.class);
        target.mTvCeeNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_cee_name_title,
                "field 'mTvCeeNameTitle'", TextView.class);
        target.mTvCeeMobileTitle = Utils.findRequiredViewAsType(source, R.id.tv_cee_mobile_title,
                "field 'mTvCeeMobileTitle'", TextView.class);
        target.mTvCeeAddrInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_cee_addr_info_title,
                "field 'mTvCeeAddrInfoTitle'", TextView.class);
        target.mTvCorNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_cor_name_title,
                "field 'mTvCorNameTitle'", TextView.class);
        target.mTvCorMobileTitle = Utils.findRequiredViewAsType(source, R.id.tv_cor_mobile_title,
                "field 'mTvCorMobileTitle'", TextView.class);
        target.mTvCorAddrInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_cor_addr_info_title,
                "field 'mTvCorAddrInfoTitle'", TextView.class);
        target.mTvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'mTvNameTitle'", TextView.class);
        target.mTvNumTitle = Utils.findRequiredViewAsType(source, R.id.tv_num_title, "field 'mTvNumTitle'", TextView.class);
        target.mTvPkgTitle = Utils.findRequiredViewAsType(source, R.id.tv_pkg_title, "field 'mTvPkgTitle'", TextView.class);
        target.mTvWeightTitle = Utils.findRequiredViewAsType(source, R.id.tv_weight_title, "field 'mTvWeightTitle'", TextView.class);
        target.mTvVolumeTitle = Utils.findRequiredViewAsType(source, R.id.tv_volume_title, "field 'mTvVolumeTitle'", TextView.class);
        target.mTvUnitPTitle = Utils.findRequiredViewAsType(source, R.id.tv_unit_p_title, "field 'mTvUnitPTitle'", TextView.class);
        target.mTvCashreturnTitle = Utils.findRequiredViewAsType(source, R.id.tv_cashreturn_title, "field 'mTvCashreturnTitle'", TextView.class);
        target.mTvDiscountTitle = Utils.findRequiredViewAsType(source, R.id.tv_discount_title, "field 'mTvDiscountTitle'", TextView.class);
        target.mTvDeliveryTitle = Utils.findRequiredViewAsType(source, R.id.tv_delivery_title, "field 'mTvDeliveryTitle'", TextView.class);
        target.mTvCoDeliveryTitle = Utils.findRequiredViewAsType(source, R.id.tv_co_delivery_title, "field 'mTvCoDeliveryTitle'", TextView.class);
        target.mTvRemarkTitle = Utils.findRequiredViewAsType(source, R.id.tv_remark_title, "field 'mTvRemarkTitle'", TextView.class);
        target.mTvReceiptInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_receipt_info_title, "field 'mTvReceiptInfoTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local before clearing the field, so the rest of the method can still reach
        // the activity.
        CreateWaybillForPadActivity target = this.target;
        // A second unbind finds target null and throws, so callers must unbind only once per
        // binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets so that even a failure part way through leaves the
        // binder marked as cleared.
        this.target = null;

        // Nulling each field drops the activity's references to its views, letting them be
        // collected; activity code that touches any of these fields after unbind will get a
        // NullPointerException.
        target.endStation = null;
        target.arrPoint = null;
        target.consigneeName = null;
        target.consigneePhone = null;
        target.consigneeAddress = null;
        target.consignorName = null;
        target.consignorPhone = null;
        target.consignorAddress = null;
        target.goodsName = null;
        target.goodsNum = null;
        target.goodsPackage = null;
        target.goodsWeight = null;
        target.goodsSize = null;
        target.goodsPrice = null;
        target.mIvGoodsInfoAdd = null;
        target.mLLGoodsInfo1 = null;
        target.goodsName1 = null;
        target.goodsNum1 = null;
        target.goodsPackage1 = null;
        target.goodsWeight1 = null;
        target.goodsSize1 = null;
        target.goodsPrice1 = null;
        target.mLLGoodsInfo2 = null;
        target.goodsName2 = null;
        target.goodsNum2 = null;
        target.goodsPackage2 = null;
        target.goodsWeight2 = null;
        target.goodsSize2 = null;
        target.goodsPrice2 = null;
        target.payMethod = null;
        target.payArrivalValue = null;
        target.payNowValue = null;
        target.payBackValue = null;
        target.monthlyStatementValue = null;
        target.payUndoValue = null;
        target.payCoDeliveryValue = null;
        target.payMethodValue = null;
        target.freightBackNow = null;
        target.freightBackAfter = null;
        target.deliveryMode = null;
        target.freightCollection = null;
        target.receipt = null;
        target.remark = null;
        target.printWaybill = null;
        target.printLabel = null;
        target.payBilling = null;
        target.payArrival = null;
        target.payMonthly = null;
        target.payReceipt = null;
        target.payOwed = null;
        target.payCoDelivery = null;
        target.payMulti = null;
        target.save = null;
        target.mFeeRecycerView = null;
        target.waybillNo = null;
        target.billingDate = null;

        // The two input fields bound after the billing date are cleared here in the same order
        // they were bound.
        target.mEtGoodsNumber = null;
        target.mEtStartStation = null;

        // The title labels are cleared last among the fields, matching the binding order.
        target.mTvOrderNumTitle = null;
        target.mTvBillDateTitle = null;
        target.mTvStartTitle = null;
        target.mTvArrTitle = null;
        target.mTvArrPointTitle = null;
        target.mTvGoodsNumTitle = null;
        target.mTvCeeNameTitle = null;
        target.mTvCeeMobileTitle = null;
        target.mTvCeeAddrInfoTitle = null;
        target.mTvCorNameTitle = null;
        target.mTvCorMobileTitle = null;
        target.mTvCorAddrInfoTitle = null;
        target.mTvNameTitle = null;
        target.mTvNumTitle = null;
        target.mTvPkgTitle = null;
        target.mTvWeightTitle = null;
        target.mTvVolumeTitle = null;
        target.mTvUnitPTitle = null;
        target.mTvCashreturnTitle = null;
        target.mTvDiscountTitle = null;
        target.mTvDeliveryTitle = null;
        target.mTvCoDeliveryTitle = null;
        target.mTvRemarkTitle = null;
        target.mTvReceiptInfoTitle = null;

        // Listener removal follows the field nulling; each listener holds the activity, so leaving
        // it on a view would keep the activity reachable through that view.
        viewGoodsInfoAdd.setOnClickListener(null);
        // Drops the binder's own reference to the view once its listener is gone, so a retained
        // binder holds neither the activity nor any view.
        viewGoodsInfoAdd = null;
        viewSave.setOnClickListener(null);
        viewSave = null;
        viewBillingDate.setOnClickListener(null);
        viewBillingDate = null;
    }
}
