/*
 * Connects the views of a waybill detail screen to fields of LeagueWaybillDealDetailActivity and
 * later detaches them, following ButterKnife's Unbinder contract. The constructor looks up each
 * view by resource id under one root view and assigns it to the matching activity field. unbind()
 * nulls those same fields and then refuses any further call. Many charges come in groups: a
 * TextView for the value, for payment kinds a second TextView suffixed Unpaid, and a LinearLayout
 * suffixed Fragment or Ly that wraps the row. The constructor must run after the activity's layout
 * is set, and unbind() may be called only once.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.base.R;

/**
 * Holds the activity between binding and unbinding. Each field written in the constructor is
 * cleared again in unbind(), so the two lists must stay in step when a view is added to or removed
 * from the layout.
 */
public class LeagueWaybillDealDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind(). unbind() uses null here to detect a
     * repeated call.
     */
    private LeagueWaybillDealDetailActivity target;

    /**
     * Entry point for binding a whole activity. The window's decor view is the root that is
     * searched, so every id below must be present somewhere in the content the activity has
     * already set.
     */
    @UiThread
    public LeagueWaybillDealDetailActivity_ViewBinding(LeagueWaybillDealDetailActivity target) {
        // target.getWindow() requires the activity to already have a window, which holds once the
        // activity has been created.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Performs the actual lookups under source. It can also be called directly with a narrower
     * root, as long as that root contains every id below.
     */
    @UiThread
    public LeagueWaybillDealDetailActivity_ViewBinding(LeagueWaybillDealDetailActivity target, View source) {
        // Kept so unbind() can null the same fields later. This object holds no other reference to
        // the views.
        this.target = target;

        // Each lookup finds the view with the given id under source and casts it to the given
        // class. If the id is absent or the view has another type, ButterKnife throws an exception
        // whose message includes the quoted field description. A layout change therefore shows up
        // at bind time rather than as a later NullPointerException.
        target.tvWaybillStatus = Utils.findRequiredViewAsType(source, R.id.waybill_status, "field 'tvWaybillStatus'", TextView.class);
        target.tvWaybillNo = Utils.findRequiredViewAsType(source, R.id.waybill_no, "field 'tvWaybillNo'", TextView.class);
        target.tvBillTime = Utils.findRequiredViewAsType(source, R.id.bill_time, "field 'tvBillTime'", TextView.class);
        target.tvConsignorName = Utils.findRequiredViewAsType(source, R.id.consignor_name, "field 'tvConsignorName'", TextView.class);
        // The consignor's phone is bound both as its LinearLayout container and as the inner
        // TextView, giving the activity a handle on the whole row as well as on its text.
        target.llConsignorTelFragment = Utils.findRequiredViewAsType(source, R.id.consignor_tel_fragment, "field 'llConsignorTelFragment'", LinearLayout.class);
        target.tvConsignorTel = Utils.findRequiredViewAsType(source, R.id.consignor_tel, "field 'tvConsignorTel'", TextView.class);
        target.tvConsignorAddr = Utils.findRequiredViewAsType(source, R.id.consignor_addr, "field 'tvConsignorAddr'", TextView.class);
        target.tvConsigneeName = Utils.findRequiredViewAsType(source, R.id.consignee_name, "field 'tvConsigneeName'", TextView.class);
        target.llConsigneeTelFragment = Utils.findRequiredViewAsType(source, R.id.consignee_tel_fragment, "field 'llConsigneeTelFragment'", LinearLayout.class);
        target.tvConsigneeTel = Utils.findRequiredViewAsType(source, R.id.consignee_tel, "field 'tvConsigneeTel'", TextView.class);
        target.tvConsigneeAddr = Utils.findRequiredViewAsType(source, R.id.consignee_addr, "field 'tvConsigneeAddr'", TextView.class);
        target.tvConsigneeMode = Utils.findRequiredViewAsType(source, R.id.consignee_mode, "field 'tvConsigneeMode'", TextView.class);
        target.tvGoods = Utils.findRequiredViewAsType(source, R.id.goods, "field 'tvGoods'", TextView.class);
        // The field and id names differ here: tvGoodsAmount is filled from the view whose id is
        // numbers, so renaming either side means checking the other.
        target.tvGoodsAmount = Utils.findRequiredViewAsType(source, R.id.numbers, "field 'tvGoodsAmount'", TextView.class);
        target.tvWeight = Utils.findRequiredViewAsType(source, R.id.weight, "field 'tvWeight'", TextView.class);
        target.tvVolume = Utils.findRequiredViewAsType(source, R.id.volume, "field 'tvVolume'", TextView.class);
        target.tvPriceUnit = Utils.findRequiredViewAsType(source, R.id.price_unit, "field 'tvPriceUnit'", TextView.class);
        target.tvPackType = Utils.findRequiredViewAsType(source, R.id.pack_type, "field 'tvPackType'", TextView.class);
        target.tvReceipt = Utils.findRequiredViewAsType(source, R.id.receipt, "field 'tvReceipt'", TextView.class);
        target.tvOperator = Utils.findRequiredViewAsType(source, R.id.operator, "field 'tvOperator'", TextView.class);
        // From here on most charges are bound in pairs: the value TextView and a LinearLayout with
        // the Fragment suffix that encloses it.
        target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
        target.waybillFreight = Utils.findRequiredViewAsType(source, R.id.waybill_freight, "field 'waybillFreight'", TextView.class);
        target.waybillFreightFragment = Utils.findRequiredViewAsType(source, R.id.waybill_freight_fragment, "field 'waybillFreightFragment'", LinearLayout.class);
        target.collectionOnDelivery = Utils.findRequiredViewAsType(source, R.id.collection_on_delivery, "field 'collectionOnDelivery'", TextView.class);
        target.collectionOnDeliveryFragment = Utils.findRequiredViewAsType(source, R.id.collection_on_delivery_fragment, "field 'collectionOnDeliveryFragment'", LinearLayout.class);
        target.pickGoodFreight = Utils.findRequiredViewAsType(source, R.id.pick_good_freight, "field 'pickGoodFreight'", TextView.class);
        target.pickGoodFreightFragment = Utils.findRequiredViewAsType(source, R.id.pick_good_freight_fragment, "field 'pickGoodFreightFragment'", LinearLayout.class);
        target.deliveryFreight = Utils.findRequiredViewAsType(source, R.id.delivery_freight, "field 'deliveryFreight'", TextView.class);
        target.deliveryFreightFragment = Utils.findRequiredViewAsType(source, R.id.delivery_freight_fragment, "field 'deliveryFreightFragment'", LinearLayout.class);
        target.handlingFreight = Utils.findRequiredViewAsType(source, R.id.handling_freight, "field 'handlingFreight'", TextView.class);
        target.handlingFreightFragment = Utils.findRequiredViewAsType(source, R.id.handling_freight_fragment, "field 'handlingFreightFragment'", LinearLayout.class);
        target.miscFreight = Utils.findRequiredViewAsType(source, R.id.misc_freight, "field 'miscFreight'", TextView.class);
        target.miscFreightFragment = Utils.findRequiredViewAsType(source, R.id.misc_freight_fragment, "field 'miscFreightFragment'", LinearLayout.class);
        target.payBilling = Utils.findRequiredViewAsType(source, R.id.pay_billing, "field 'payBilling'", TextView.class);
        // Payment entries add a third view, the Unpaid TextView, between the value and its
        // container. The same triple repeats for each payment kind down to discount.
        target.payBillingUnpaid = Utils.findRequiredViewAsType(source, R.id.pay_billing_unpaid, "field 'payBillingUnpaid'", TextView.class);
        target.payBillingFragment = Utils.findRequiredViewAsType(source, R.id.pay_billing_fragment, "field 'payBillingFragment'", LinearLayout.class);
        target.payArrival = Utils.findRequiredViewAsType(source, R.id.pay_arrival, "field 'payArrival'", TextView.class);
        target.payArrivalUnpaid = Utils.findRequiredViewAsType(source, R.id.pay_arrival_unpaid, "field 'payArrivalUnpaid'", TextView.class);
        target.payArrivalFragment = Utils.findRequiredViewAsType(source, R.id.pay_arrival_fragment, "field 'payArrivalFragment'", LinearLayout.class);
        target.toPay = Utils.findRequiredViewAsType(source, R.id.to_pay, "field 'toPay'", TextView.class);
        target.toPayUnpaid = Utils.findRequiredViewAsType(source, R.id.to_pay_unpaid, "field 'toPayUnpaid'", TextView.class);
        target.toPayFragment = Utils.findRequiredViewAsType(source, R.id.to_pay_fragment, "field 'toPayFragment'", LinearLayout.class);
        target.payMonth = Utils.findRequiredViewAsType(source, R.id.pay_month, "field 'payMonth'", TextView.class);
        target.payMonthUnpaid = Utils.findRequiredViewAsType(source, R.id.pay_month_unpaid, "field 'payMonthUnpaid'", TextView.class);
        target.payMonthFragment = Utils.findRequiredViewAsType(source, R.id.pay_month_fragment, "field 'payMonthFragment'", LinearLayout.class);
        target.payBack = Utils.findRequiredViewAsType(source, R.id.pay_back, "field 'payBack'", TextView.class);
        target.payBackUnpaid = Utils.findRequiredViewAsType(source, R.id.pay_back_unpaid, "field 'payBackUnpaid'", TextView.class);
        target.payBackFragment = Utils.findRequiredViewAsType(source, R.id.pay_back_fragment, "field 'payBackFragment'", LinearLayout.class);
        // arrivalPayByCredit follows the same value, Unpaid and container triple as the payment
        // entries above it.
        target.arrivalPayByCredit = Utils.findRequiredViewAsType(source, R.id.arrival_pay_by_credit, "field 'arrivalPayByCredit'", TextView.class);
        target.arrivalPayByCreditUnpaid = Utils.findRequiredViewAsType(source, R.id.arrival_pay_by_credit_unpaid, "field 'arrivalPayByCreditUnpaid'", TextView.class);
        target.arrivalPayByCreditFragment = Utils.findRequiredViewAsType(source, R.id.arrival_pay_by_credit_fragment, "field 'arrivalPayByCreditFragment'", LinearLayout.class);
        target.payCoDelivery = Utils.findRequiredViewAsType(source, R.id.pay_co_delivery, "field 'payCoDelivery'", TextView.class);
        target.payCoDeliveryUnpaid = Utils.findRequiredViewAsType(source, R.id.pay_co_delivery_unpaid, "field 'payCoDeliveryUnpaid'", TextView.class);
        target.payCoDeliveryFragment = Utils.findRequiredViewAsType(source, R.id.pay_co_delivery_fragment, "field 'payCoDeliveryFragment'", LinearLayout.class);
        target.cashReturn = Utils.findRequiredViewAsType(source, R.id.cash_return, "field 'cashReturn'", TextView.class);
        target.cashReturnUnpaid = Utils.findRequiredViewAsType(source, R.id.cash_return_unpaid, "field 'cashReturnUnpaid'", TextView.class);
        target.cashReturnFragment = Utils.findRequiredViewAsType(source, R.id.cash_return_fragment, "field 'cashReturnFragment'", LinearLayout.class);
        target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", TextView.class);
        target.discountUnpaid = Utils.findRequiredViewAsType(source, R.id.discount_unpaid, "field 'discountUnpaid'", TextView.class);
        target.discountFragment = Utils.findRequiredViewAsType(source, R.id.discount_fragment, "field 'discountFragment'", LinearLayout.class);
        // content is a single LinearLayout with no paired TextView, unlike the entries around it.
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
        target.coDeliveryFee = Utils.findRequiredViewAsType(source, R.id.co_delivery_fee, "field 'coDeliveryFee'", TextView.class);
        // coDeliveryFee and the entries after it return to the value-and-container pair, with no
        // Unpaid view, until coPayArrival at the end.
        target.coDeliveryFeeFragment = Utils.findRequiredViewAsType(source, R.id.co_delivery_fee_fragment, "field 'coDeliveryFeeFragment'", LinearLayout.class);
        target.upstairsFreight = Utils.findRequiredViewAsType(source, R.id.upstairs_freight, "field 'upstairsFreight'", TextView.class);
        target.upstairsFreightFragment = Utils.findRequiredViewAsType(source, R.id.upstairs_freight_fragment, "field 'upstairsFreightFragment'", LinearLayout.class);
        target.payAdvance = Utils.findRequiredViewAsType(source, R.id.pay_advance, "field 'payAdvance'", TextView.class);
        target.payAdvanceFragment = Utils.findRequiredViewAsType(source, R.id.pay_advance_fragment, "field 'payAdvanceFragment'", LinearLayout.class);
        target.declareValue = Utils.findRequiredViewAsType(source, R.id.declare_value, "field 'declareValue'", TextView.class);
        target.declareValueFragment = Utils.findRequiredViewAsType(source, R.id.declare_value_fragment, "field 'declareValueFragment'", LinearLayout.class);
        target.insuranceFreight = Utils.findRequiredViewAsType(source, R.id.insurance_freight, "field 'insuranceFreight'", TextView.class);
        target.insuranceFreightFragment = Utils.findRequiredViewAsType(source, R.id.insurance_freight_fragment, "field 'insuranceFreightFragment'", LinearLayout.class);
        target.budgetPackagePrice = Utils.findRequiredViewAsType(source, R.id.budget_package_price, "field 'budgetPackagePrice'", TextView.class);
        // The two budget rows use the Ly suffix instead of Fragment for their container, but are
        // bound the same way.
        target.budgetPackagePriceLy = Utils.findRequiredViewAsType(source, R.id.budget_package_price_ly, "field 'budgetPackagePriceLy'", LinearLayout.class);
        target.budgetTransPrice = Utils.findRequiredViewAsType(source, R.id.budget_trans_price, "field 'budgetTransPrice'", TextView.class);
        target.budgetTransPriceLy = Utils.findRequiredViewAsType(source, R.id.budget_trans_price_ly, "field 'budgetTransPriceLy'", LinearLayout.class);
        target.coPayArrival = Utils.findRequiredViewAsType(source, R.id.co_pay_arrival, "field 'coPayArrival'", TextView.class);
        target.coPayArrivalUnpaid = Utils.findRequiredViewAsType(source, R.id.co_pay_arrival_unpaid, "field 'coPayArrivalUnpaid'", TextView.class);
        // coPayArrival is the last of the triples and the last lookup. Any id missing from the
        // layout stops binding at its own line, before the later fields are assigned.
        target.coPayArrivalFragment = Utils.findRequiredViewAsType(source, R.id.co_pay_arrival_fragment, "field 'coPayArrivalFragment'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be cleared before the views are released.
        LeagueWaybillDealDetailActivity target = this.target;
        // A second call finds target already null and fails with IllegalStateException, so callers
        // must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields below, so any later unbind() call is rejected by the check
        // above.
        this.target = null;

        // Each field set in the constructor is nulled here, in the same order, so the activity no
        // longer references views of its layout after unbinding. A field left out of this list
        // keeps its view reachable.
        target.tvWaybillStatus = null;
        target.tvWaybillNo = null;
        target.tvBillTime = null;
        target.tvConsignorName = null;
        target.llConsignorTelFragment = null;
        target.tvConsignorTel = null;
        target.tvConsignorAddr = null;
        target.tvConsigneeName = null;
        target.llConsigneeTelFragment = null;
        target.tvConsigneeTel = null;
        target.tvConsigneeAddr = null;
        target.tvConsigneeMode = null;
        target.tvGoods = null;
        target.tvGoodsAmount = null;
        target.tvWeight = null;
        target.tvVolume = null;
        target.tvPriceUnit = null;
        target.tvPackType = null;
        target.tvReceipt = null;
        target.tvOperator = null;
        target.totalPrice = null;
        target.waybillFreight = null;
        target.waybillFreightFragment = null;
        target.collectionOnDelivery = null;
        target.collectionOnDeliveryFragment = null;
        target.pickGoodFreight = null;
        target.pickGoodFreightFragment = null;
        target.deliveryFreight = null;
        target.deliveryFreightFragment = null;
        target.handlingFreight = null;
        target.handlingFreightFragment = null;
        target.miscFreight = null;
        target.miscFreightFragment = null;
        target.payBilling = null;
        target.payBillingUnpaid = null;
        target.payBillingFragment = null;
        target.payArrival = null;
        target.payArrivalUnpaid = null;
        target.payArrivalFragment = null;
        target.toPay = null;
        target.toPayUnpaid = null;
        target.toPayFragment = null;
        target.payMonth = null;
        target.payMonthUnpaid = null;
        target.payMonthFragment = null;
        target.payBack = null;
        target.payBackUnpaid = null;
        target.payBackFragment = null;
        target.arrivalPayByCredit = null;
        target.arrivalPayByCreditUnpaid = null;
        target.arrivalPayByCreditFragment = null;
        target.payCoDelivery = null;
        target.payCoDeliveryUnpaid = null;
        target.payCoDeliveryFragment = null;
        target.cashReturn = null;
        target.cashReturnUnpaid = null;
        target.cashReturnFragment = null;
        target.discount = null;
        target.discountUnpaid = null;
        target.discountFragment = null;
        // content is cleared like the others even though it is a container, since the constructor
        // assigned it.
        target.content = null;
        target.coDeliveryFee = null;
        target.coDeliveryFeeFragment = null;
        target.upstairsFreight = null;
        target.upstairsFreightFragment = null;
        target.payAdvance = null;
        target.payAdvanceFragment = null;
        target.declareValue = null;
        target.declareValueFragment = null;
        target.insuranceFreight = null;
        target.insuranceFreightFragment = null;
        target.budgetPackagePrice = null;
        target.budgetPackagePriceLy = null;
        target.budgetTransPrice = null;
        target.budgetTransPriceLy = null;
        target.coPayArrival = null;
        target.coPayArrivalUnpaid = null;
        // This is the last bound field. Any view added to the constructor needs a matching null
        // assignment in this list.
        target.coPayArrivalFragment = null;
    }
}
