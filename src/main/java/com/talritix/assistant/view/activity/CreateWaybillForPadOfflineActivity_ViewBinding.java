/*
 * Binds a waybill-entry activity to its layout through ButterKnife. The constructor finds each
 * required view by resource id under a source view, casts it to its field's type and stores it on
 * the activity. Three clickable views get debounced listeners that call the activity's goodsAdd,
 * waybillSave and billingDate methods. The views cover three goods rows, a payment-method group
 * with its amount fields, print check boxes, a fee list and title labels. unbind undoes all of
 * this once: it clears every field, removes the three listeners and drops its own references, and
 * a second call throws.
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

public class CreateWaybillForPadOfflineActivity_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can clear the activity's fields. It becomes null in unbind, and that
     * null is how a repeated unbind is detected.
     */
    private CreateWaybillForPadOfflineActivity target;

    /**
     * The raw views for the three click targets, kept apart from the activity's fields so unbind
     * can still remove their listeners after those fields are nulled. saveView and billingDateView
     * follow the same rule.
     */
    private View goodsAddView;
    private View saveView;
    private View billingDateView;

    @UiThread
    public CreateWaybillForPadOfflineActivity_ViewBinding(CreateWaybillForPadOfflineActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set before this runs. Otherwise every required lookup fails on its first id.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The source view is the root that every id is searched under. Any id missing from that tree
     * aborts the constructor, leaving some fields set and others untouched.
     */
    @UiThread
    public CreateWaybillForPadOfflineActivity_ViewBinding(final CreateWaybillForPadOfflineActivity target, View source) {
        this.target = target;

        // A scratch variable reused for the three views that need both a typed field and a click
        // listener. Its uncast value is what gets stored and given the listener.
        View view;
        // findRequiredViewAsType throws IllegalStateException if the id is absent or the view is
        // not of the given class. The quoted field description is used only to build that error
        // message.
        target.endStation = Utils.findRequiredViewAsType(source, R.id.end_station, "field 'endStation'", InstantAutoComplete.class);
        target.arrPoint = Utils.findRequiredViewAsType(source, R.id.arr_point, "field 'arrPoint'", InstantAutoComplete.class);
        target.consigneeName = Utils.findRequiredViewAsType(source, R.id.consignee_name, "field 'consigneeName'", InstantAutoComplete.class);
        target.consigneePhone = Utils.findRequiredViewAsType(source, R.id.consignee_phone, "field 'consigneePhone'", InstantAutoComplete.class);
        target.consignorName = Utils.findRequiredViewAsType(source, R.id.consignor_name, "field 'consignorName'", InstantAutoComplete.class);
        target.consignorPhone = Utils.findRequiredViewAsType(source, R.id.consignor_phone, "field 'consignorPhone'", InstantAutoComplete.class);
        target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", InstantAutoComplete.class);
        // The goods rows mix two widget classes: names and packages are InstantAutoComplete, while
        // numbers, weights, sizes and prices are CreateWaybillItemViewForPad. Changing a widget's
        // class in the layout without changing the field type makes this cast fail when the
        // activity opens.
        target.goodsNum = Utils.findRequiredViewAsType(source, R.id.goods_num, "field 'goodsNum'", CreateWaybillItemViewForPad.class);
        target.goodsPackage = Utils.findRequiredViewAsType(source, R.id.goods_package, "field 'goodsPackage'", InstantAutoComplete.class);
        target.goodsWeight = Utils.findRequiredViewAsType(source, R.id.goods_weight, "field 'goodsWeight'", CreateWaybillItemViewForPad.class);
        target.goodsSize = Utils.findRequiredViewAsType(source, R.id.goods_size, "field 'goodsSize'", CreateWaybillItemViewForPad.class);
        target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPrice'", CreateWaybillItemViewForPad.class);
        // Lookup and cast are split so the plain View can be kept for the listener. The
        // description names both the field and the goodsAdd method, so a missing view reports
        // both.
        view = Utils.findRequiredView(source, R.id.iv_goods_info_add, "field 'mIvGoodsInfoAdd' and method 'goodsAdd'");
        target.mIvGoodsInfoAdd = Utils.castView(view, R.id.iv_goods_info_add, "field 'mIvGoodsInfoAdd'", ImageView.class);
        goodsAddView = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks until it re-enables
        // itself on the main thread. A quick double tap therefore calls goodsAdd once rather than
        // adding two rows.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Calls through the final constructor parameter, not this.target. It stays valid
                // only because unbind removes this listener rather than relying on the nulled
                // field.
                target.goodsAdd();
            }
        });
        // Second goods row: a container layout plus the same six fields as the first row, with ids
        // ending in _1. The third row, starting at mLLGoodsInfo2, repeats the pattern with _2, and
        // all rows are required in the layout.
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
        // The payment-method RadioGroup and its amount fields, through payMethodValue, are bound
        // separately from the seven radio buttons further down. Both sets must exist in the layout
        // even if some are hidden.
        target.payMethod = Utils.findRequiredViewAsType(source, R.id.pay_method, "field 'payMethod'", RadioGroup.class);
        target.payArrivalValue = Utils.findRequiredViewAsType(source, R.id.pay_arrival_value, "field 'payArrivalValue'", CreateWaybillItemViewForPad.class);
        target.payNowValue = Utils.findRequiredViewAsType(source, R.id.pay_now_value, "field 'payNowValue'", CreateWaybillItemViewForPad.class);
        target.payBackValue = Utils.findRequiredViewAsType(source, R.id.pay_back_value, "field 'payBackValue'", CreateWaybillItemViewForPad.class);
        target.monthlyStatementValue = Utils.findRequiredViewAsType(source, R.id.monthly_statement_value, "field 'monthlyStatementValue'", CreateWaybillItemViewForPad.class);
        target.payUndoValue = Utils.findRequiredViewAsType(source, R.id.pay_undo_value, "field 'payUndoValue'", CreateWaybillItemViewForPad.class);
        target.payCoDeliveryValue = Utils.findRequiredViewAsType(source, R.id.pay_co_delivery_value, "field 'payCoDeliveryValue'", CreateWaybillItemViewForPad.class);
        target.payMethodValue = Utils.findRequiredViewAsType(source, R.id.pay_method_value, "field 'payMethodValue'", LinearLayout.class);
        // Freight-back, delivery and receipt inputs use the same item view class as the amount
        // fields, so they take the same cast rule.
        target.freightBackNow = Utils.findRequiredViewAsType(source, R.id.freight_back_now, "field 'freightBackNow'", CreateWaybillItemViewForPad.class);
        target.freightBackAfter = Utils.findRequiredViewAsType(source, R.id.freight_back_after, "field 'freightBackAfter'", CreateWaybillItemViewForPad.class);
        target.deliveryMode = Utils.findRequiredViewAsType(source, R.id.delivery_mode, "field 'deliveryMode'", CreateWaybillItemViewForPad.class);
        target.receipt = Utils.findRequiredViewAsType(source, R.id.receipt, "field 'receipt'", CreateWaybillItemViewForPad.class);
        target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", InstantAutoComplete.class);
        // Two check boxes, bound only. Their checked state is read and written by the activity,
        // not here.
        target.printWaybill = Utils.findRequiredViewAsType(source, R.id.print_waybill, "field 'printWaybill'", CheckBox.class);
        target.printLabel = Utils.findRequiredViewAsType(source, R.id.print_label, "field 'printLabel'", CheckBox.class);
        // The seven payment radio buttons are bound as individual fields next to their group, so
        // the activity can test or set each one directly.
        target.payBilling = Utils.findRequiredViewAsType(source, R.id.pay_billing, "field 'payBilling'", RadioButton.class);
        target.payArrival = Utils.findRequiredViewAsType(source, R.id.pay_arrival, "field 'payArrival'", RadioButton.class);
        target.payMonthly = Utils.findRequiredViewAsType(source, R.id.pay_monthly, "field 'payMonthly'", RadioButton.class);
        target.payReceipt = Utils.findRequiredViewAsType(source, R.id.pay_receipt, "field 'payReceipt'", RadioButton.class);
        target.payOwed = Utils.findRequiredViewAsType(source, R.id.pay_owed, "field 'payOwed'", RadioButton.class);
        target.payCoDelivery = Utils.findRequiredViewAsType(source, R.id.pay_co_delivery, "field 'payCoDelivery'", RadioButton.class);
        target.payMulti = Utils.findRequiredViewAsType(source, R.id.pay_multi, "field 'payMulti'", RadioButton.class);
        // Save button: its description again names both the field and the waybillSave method. The
        // same debounce keeps one tap from calling save twice in quick succession.
        view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'waybillSave'");
        target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.waybillSave();
            }
        });
        // Only the RecyclerView itself is bound here. No adapter or layout manager is set by this
        // binding.
        target.mFeeRecycerView = Utils.findRequiredViewAsType(source, R.id.fee_list, "field 'mFeeRecycerView'", RecyclerView.class);
        // The field name and the resource id differ (waybillNo versus order_num). When renaming
        // either, only the id passed here decides which view is found.
        target.waybillNo = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'waybillNo'", EditText.class);
        // billingDate is both a TextView field and a method on the activity. The field receives
        // the cast view, while the listener calls the method of the same name.
        view = Utils.findRequiredView(source, R.id.billing_date, "field 'billingDate' and method 'billingDate'");
        target.billingDate = Utils.castView(view, R.id.billing_date, "field 'billingDate'", TextView.class);
        billingDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.billingDate();
            }
        });
        // The remaining lookups are plain inputs and the title labels beside each entry. They
        // carry no listeners, so unbind only nulls them.
        target.mEtGoodsNumber = Utils.findRequiredViewAsType(source, R.id.et_goods_number, "field 'mEtGoodsNumber'", EditText.class);
        target.mEtStartStation = Utils.findRequiredViewAsType(source, R.id.et_start_station, "field 'mEtStartStation'", EditText.class);
        target.mTvOrderNumTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_num_title, "field 'mTvOrderNumTitle'", TextView.class);
        target.mTvBillDateTitle = Utils.findRequiredViewAsType(source, R.id.tv_bill_date_title, "field 'mTvBillDateTitle'", TextView.class);
        target.mTvStartTitle = Utils.findRequiredViewAsType(source, R.id.tv_start_title, "field 'mTvStartTitle'", TextView.class);
        target.mTvArrTitle = Utils.findRequiredViewAsType(source, R.id.tv_arr_title, "field 'mTvArrTitle'", TextView.class);
        target.mTvArrPointTitle = Utils.findRequiredViewAsType(source, R.id.tv_arr_point_title, "field 'mTvArrPointTitle'", TextView.class);
        target.mTvGoodsNumTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_num_title, "field 'mTvGoodsNumTitle'", TextView.class);
        target.mTvCeeNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_cee_name_title, "field 'mTvCeeNameTitle'", TextView.class);
        target.mTvCeeMobileTitle = Utils.findRequiredViewAsType(source, R.id.tv_cee_mobile_title, "field 'mTvCeeMobileTitle'", TextView.class);
        target.mTvCorNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_cor_name_title, "field 'mTvCorNameTitle'", TextView.class);
        target.mTvCorMobileTitle = Utils.findRequiredViewAsType(source, R.id.tv_cor_mobile_title, "field 'mTvCorMobileTitle'", TextView.class);
        target.mTvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'mTvNameTitle'", TextView.class);
        target.mTvNumTitle = Utils.findRequiredViewAsType(source, R.id.tv_num_title, "field 'mTvNumTitle'", TextView.class);
        target.mTvPkgTitle = Utils.findRequiredViewAsType(source, R.id.tv_pkg_title, "field 'mTvPkgTitle'", TextView.class);
        target.mTvWeightTitle = Utils.findRequiredViewAsType(source, R.id.tv_weight_title, "field 'mTvWeightTitle'", TextView.class);
        target.mTvVolumeTitle = Utils.findRequiredViewAsType(source, R.id.tv_volume_title, "field 'mTvVolumeTitle'", TextView.class);
        target.mTvUnitPTitle = Utils.findRequiredViewAsType(source, R.id.tv_unit_p_title, "field 'mTvUnitPTitle'", TextView.class);
        target.mTvCashreturnTitle = Utils.findRequiredViewAsType(source, R.id.tv_cashreturn_title, "field 'mTvCashreturnTitle'", TextView.class);
        target.mTvDiscountTitle = Utils.findRequiredViewAsType(source, R.id.tv_discount_title, "field 'mTvDiscountTitle'", TextView.class);
        target.mTvDeliveryTitle = Utils.findRequiredViewAsType(source, R.id.tv_delivery_title, "field 'mTvDeliveryTitle'", TextView.class);
        target.mTvRemarkTitle = Utils.findRequiredViewAsType(source, R.id.tv_remark_title, "field 'mTvRemarkTitle'", TextView.class);
        target.mTvReceiptInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_receipt_info_title, "field 'mTvReceiptInfoTitle'", TextView.class);
    }

    /**
     * Subclasses that override unbind must call this version. Otherwise the fields and listeners
     * below are left in place.
     */
    @CallSuper
    @Override
    public void unbind() {
        CreateWaybillForPadOfflineActivity target = this.target;
        // A second unbind finds target already null and throws, so callers must unbind exactly
        // once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the check above already fails if an exception
        // cuts the rest of this method short.
        this.target = null;

        // Nulling each field releases the activity's hold on the view tree. Any activity code that
        // touches these fields after unbind gets null rather than a detached view.
        target.endStation = null;
        target.arrPoint = null;
        target.consigneeName = null;
        target.consigneePhone = null;
        target.consignorName = null;
        target.consignorPhone = null;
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
        target.mEtGoodsNumber = null;
        target.mEtStartStation = null;
        target.mTvOrderNumTitle = null;
        target.mTvBillDateTitle = null;
        target.mTvStartTitle = null;
        target.mTvArrTitle = null;
        target.mTvArrPointTitle = null;
        target.mTvGoodsNumTitle = null;
        target.mTvCeeNameTitle = null;
        target.mTvCeeMobileTitle = null;
        target.mTvCorNameTitle = null;
        target.mTvCorMobileTitle = null;
        target.mTvNameTitle = null;
        target.mTvNumTitle = null;
        target.mTvPkgTitle = null;
        target.mTvWeightTitle = null;
        target.mTvVolumeTitle = null;
        target.mTvUnitPTitle = null;
        target.mTvCashreturnTitle = null;
        target.mTvDiscountTitle = null;
        target.mTvDeliveryTitle = null;
        target.mTvRemarkTitle = null;
        target.mTvReceiptInfoTitle = null;

        // These three views are never null here, because the constructor either assigned all of
        // them or threw before a binding existed. Removing the listeners stops taps from reaching
        // the activity's handlers through the captured target.
        goodsAddView.setOnClickListener(null);
        goodsAddView = null;
        saveView.setOnClickListener(null);
        saveView = null;
        billingDateView.setOnClickListener(null);
        billingDateView = null;
    }
}
