/*
 * Loads an existing waybill into the shared create/edit waybill form, lets the user change the
 * fields the server marks as editable, and sends the change back. The waybill arrives as an intent
 * extra in readIntentData. fillForm populates the form only after onCoInfoLoaded, and it first
 * serialises the loaded data into originalJson. submitWaybill validates the form, writes the
 * values into the same loaded object, and passes the old and new JSON to basePresenter.editOrder.
 * onOrderLoaded then opens the waybill's detail screen, while onError reports a failure; both
 * close this screen.
 */
package com.talritix.manager.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import assistant.common.util.gson.GsonProvider;
import com.talritix.library.util.NumberFormatUtil;
import com.talritix.library.widget.MessageToast;
import com.talritix.manager.config.SettingsStore;
import com.talritix.manager.legacy.LegacyStringCallback;
import com.talritix.manager.model.entity.MMCoInfo;
import com.talritix.manager.model.entity.MMOrder;
import com.talritix.manager.model.entity.MMOrderInfoForEdit;
import talritix.manager.R;
import com.google.gson.Gson;

public class EditWaybillActivity extends CreateOrEditWaybillActivity {
    /**
     * Holds the waybill data and the per-field edit permissions from the launching intent; stays
     * null when the intent has no "data" bundle.
     */
    private MMOrderInfoForEdit orderInfoForEdit;

    /**
     * fillForm assigns this and editedOrderInfo to the same oinfo_data object, so every write made
     * through editedOrderInfo also changes this one.
     */
    private MMOrderInfoForEdit.OinfoDataBean originalOrderInfo;
    private MMOrderInfoForEdit.OinfoDataBean editedOrderInfo;
    /**
     * Per-field flags from the server; fillForm disables each field whose flag has editable false.
     */
    private MMOrderInfoForEdit.PageElementEditableBean editableElements;

    private String pendingText = "";

    /**
     * JSON of oinfo_data taken in fillForm before any edit is written back; it is sent to
     * editOrder as the "before" image, because originalOrderInfo itself gets overwritten.
     */
    private String originalJson = "";
    /** The via point as loaded; editedOrderInfo.toCityId is overwritten by a save that is then refused. */
    private String originalToCityId = "";
    private LegacyStringCallback helper;

    /**
     * Greys out a label and its input so the user cannot change a field the server marked
     * read-only.
     */
    private void disableFields(TextView title, EditText value) {
        title.setEnabled(false);
        value.setEnabled(false);
    }

    /**
     * Same as disableFields for rows that also show a unit label after the input.
     */
    private void disableFieldsWithUnit(TextView title, EditText value, TextView unit) {
        title.setEnabled(false);
        value.setEnabled(false);
        unit.setEnabled(false);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sets the edit title and hides both print buttons, since this screen does not print the
        // waybill.
        super.onCreate(savedInstanceState);
        idToolbar.setTitle("运单修改");
        print_waybill.setVisibility(View.GONE);
        print_label.setVisibility(View.GONE);
    }

    @Override
    protected void readIntentData() {
        // The base class reads its own extras first. The waybill comes from the bundle under
        // "data", key "mmOrderInfoForEdit", and fillForm needs it to be present.
        super.readIntentData();
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("data")) {
            orderInfoForEdit = (MMOrderInfoForEdit) intent.getBundleExtra("data").getSerializable("mmOrderInfoForEdit");
        }
    }



    @Override
    public void onError(String description) {
        // Any reported error stops the progress dialog, shows a failure toast and closes the
        // screen, so the user must reopen the edit to retry.
        super.onError(description);
        dismissProgress();
        showToast("运单修改失败！");
        finish();
    }

    @Override
    public void onCoInfoLoaded(MMCoInfo coInfo) {
        // The form is filled only after the base class has handled the company info, because
        // fillForm reads coConfig, viaPoints, cityMap and extraMapA while filling.
        super.onCoInfoLoaded(coInfo);
        fillForm(orderInfoForEdit);
    }

    @Override
    public void onOrderLoaded(MMOrder order) {
        // Re-enables saving, then opens the detail screen for the same waybill (order_id, with
        // modification allowed) and closes this one; the success toast is shown after finish()
        // using this activity as context.
        waybill_save.setEnabled(true);
        dismissProgress();
        Bundle data = new Bundle();
        data.putString("waybillNumber", originalOrderInfo.order_id);
        data.putBoolean("isCanModify", true);
        Intent intent = new Intent(this, WaybillDetailActivity.class);
        intent.putExtra("data", data);
        startActivity(intent);
        finish();
        MessageToast.makeText(this, getString(R.string.waybill_modify_success), Toast.LENGTH_SHORT, MessageToast.TYPE_WARNING).show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding any items, so this screen contributes no menu entries.
        return true;
    }

    /**
     * Copies every value of the loaded waybill into the form views and base-class state (selected
     * via point, transit shed, units, pay mode), then applies the edit permissions. It must run
     * before submitWaybill, which writes into the objects assigned here.
     */
    public void fillForm(MMOrderInfoForEdit orderInfoForEdit) {
        dismissProgress();

        // The snapshot has to be taken before the two assignments below, because both names refer
        // to the same object and later edits would otherwise leak into the "before" JSON.
        originalJson = GsonProvider.getGson().toJson(orderInfoForEdit.oinfo_data);
        originalOrderInfo = orderInfoForEdit.oinfo_data;
        editedOrderInfo = orderInfoForEdit.oinfo_data;
        editableElements = orderInfoForEdit.page_element_editable;

        waybill_no_ly.setVisibility(View.VISIBLE);
        diliver_date_ly.setVisibility(View.VISIBLE);
        origin_station.setText(originalOrderInfo.startCity);
        waybill_no.setText(originalOrderInfo.OrderNum);
        diliver_date.setText(originalOrderInfo.billingDate);
        end_station.setText(originalOrderInfo.toCity);
        goodsSerialNo.setText(originalOrderInfo.goods_serial_no);
        // selectedPointUid starts as the loaded via point; submitWaybill compares it with
        // originalToCityId to tell whether the user chose a different one.
        selectedPointUid = originalOrderInfo.toCityId;
        originalToCityId = originalOrderInfo.toCityId;
        llTransitShed.setVisibility(View.GONE);
        // The unloading shed is kept only while the via point stays unchanged; see the
        // unload_car_record_id choice in submitWaybill.
        transitShedId = originalOrderInfo.unload_dst_point_id;
        //根据id获取经网名称
        for (int i = 0; i < viaPoints.size(); i++) {
            // A matching via point is shown by its point code when its city is non-empty,
            // otherwise by its name. The toCityId "0" check sits inside the loop, so the
            // outsourced-transit label is applied only when viaPoints is not empty.
            if (viaPoints.get(i).getsUid().equals(originalOrderInfo.toCityId)) {
                if (!viaPoints.get(i).getsCity().equals("")) {
                    via.setText(viaPoints.get(i).getPointCode());
                } else {
                    via.setText(viaPoints.get(i).getsCname());
                }
            }
            if (originalOrderInfo.toCityId.equals("0"))
                via.setText("需中转外包");
        }

        // The customer order number row is revealed only when the waybill has one; otherwise it
        // keeps its default visibility.
        if (originalOrderInfo.customer_num.length() > 0) {
            waybill_order_no_ly.setVisibility(View.VISIBLE);
            waybill_order_no.setText(originalOrderInfo.customer_num);
        }

        consignment_name.setText(originalOrderInfo.ConsignorName);
        consignment_phone.setText(originalOrderInfo.ConsignorPhone);
        receiver_name.setText(originalOrderInfo.ConsigneeName);
        receiver_phone.setText(originalOrderInfo.ConsigneePhone);
        applyPaymentValue(originalOrderInfo.ConsignorAddress.trim(),
                consignment_address, consignItems, consignment_address_ly);
        applyPaymentValue(originalOrderInfo.ConsigneeAddress.trim(),
                receiver_address, consignItems, receiver_address_ly);
        //全部显示货品信息
        for (int i = 0; i < deliveryItems.size(); i++) {
            // Every goods row layout except goods2_ly is made visible, and then the list is
            // emptied.
            if (!deliveryItems.get(i).getLayout().equals(goods2_ly)) {
                deliveryItems.get(i).getLayout().setVisibility(View.VISIBLE);
                deliveryItems.get(i).getFirstView().setVisibility(View.VISIBLE);
                deliveryItems.get(i).getSecondView().setVisibility(View.VISIBLE);
            }
        }
        deliveryItems.clear();
        // Only the first three goods entries are shown, one per row of fields; any entry past
        // index 2 is ignored.
        for (int i = 0; i < originalOrderInfo.goods.size(); i++) {
            if (i == 0) {
                goods.setText(originalOrderInfo.goods.get(0).GoodsName);

                // With weight unit "2", the stored weight is divided by 1000 for display, e.g.
                // "2500" shows as "2.5"; an empty weight shows "0.0".
                if (coConfig.getWeightUnit().equals("2")) {
                    weight.setText(originalOrderInfo.goods.get(0).Weight.length() > 0 ?
                            (Float.parseFloat(originalOrderInfo.goods.get(0).Weight) / 1000) + "" : 0.0F + "");
                } else {
                    weight.setText(originalOrderInfo.goods.get(0).Weight);
                }


                // A per-weight unit price is scaled the opposite way under weight unit "2", e.g. a
                // stored 0.003 shows as 3.0, so that price times displayed weight stays the same.
                if (originalOrderInfo.goods.get(0).unit_price_unit.equals("per_weight") && coConfig.getWeightUnit().equals("2")) {
                    price_unit.setText(originalOrderInfo.goods.get(0).unit_price * 1000.0 + "");
                } else {
                    price_unit.setText(originalOrderInfo.goods.get(0).unit_price + "");
                }

                numbers.setText(originalOrderInfo.goods.get(0).Numbers);
                size.setText(originalOrderInfo.goods.get(0).Volume + "");

                freightUnit = originalOrderInfo.goods.get(0).unit_price_unit;
                // The stored value "per_nubmer" is mapped to "per_num" before the cityMap lookup
                // that supplies the pricing-mode label.
                if (freightUnit.equals("per_nubmer"))
                    freightUnit = "per_num";
                price_mode.setText(cityMap.get(freightUnit));

                pack_type.setText(originalOrderInfo.goods.get(0).PacketMode);
                packTypeName = originalOrderInfo.goods.get(0).PacketMode;
            }
            if (i == 1) {
                goods2.setText(originalOrderInfo.goods.get(1).GoodsName);

                if (coConfig.getWeightUnit().equals("2")) {
                    weight2.setText(originalOrderInfo.goods.get(1).Weight.length() > 0 ?
                            (Float.parseFloat(originalOrderInfo.goods.get(1).Weight) / 1000) + "" : 0.0F + "");

                } else {
                    weight2.setText(originalOrderInfo.goods.get(1).Weight);
                }


                if (originalOrderInfo.goods.get(1).unit_price_unit.equals("per_weight") && coConfig.getWeightUnit().equals("2")) {
                    price_unit2.setText(originalOrderInfo.goods.get(1).unit_price * 1000.0 + "");
                } else {
                    price_unit2.setText(originalOrderInfo.goods.get(1).unit_price + "");
                }

                numbers2.setText(originalOrderInfo.goods.get(1).Numbers);
                size2.setText(originalOrderInfo.goods.get(1).Volume + "");

                // The second row's price unit is kept in insuranceUnit; submitWaybill reads it
                // back from there for goods entry 1.
                insuranceUnit = originalOrderInfo.goods.get(1).unit_price_unit;
                pack_type2.setText(originalOrderInfo.goods.get(1).PacketMode);
                packTypeName2 = originalOrderInfo.goods.get(1).PacketMode;
            }
            if (i == 2) {
                goods3.setText(originalOrderInfo.goods.get(2).GoodsName);
                if (coConfig.getWeightUnit().equals("2")) {
                    weight3.setText(originalOrderInfo.goods.get(2).Weight.length() > 0 ?
                            (Float.parseFloat(originalOrderInfo.goods.get(2).Weight) / 1000) + "" : 0.0F + "");

                } else {
                    weight3.setText(originalOrderInfo.goods.get(2).Weight);
                }


                if (originalOrderInfo.goods.get(2).unit_price_unit.equals("per_weight") && coConfig.getWeightUnit().equals("2")) {
                    price_unit3.setText(originalOrderInfo.goods.get(2).unit_price * 1000.0 + "");
                } else {
                    price_unit3.setText(originalOrderInfo.goods.get(2).unit_price + "");
                }

                numbers3.setText(originalOrderInfo.goods.get(2).Numbers);
                size3.setText(originalOrderInfo.goods.get(2).Volume + "");

                // The third row's price unit is kept in deliveryUnit, which submitWaybill uses for
                // goods entry 2.
                deliveryUnit = originalOrderInfo.goods.get(2).unit_price_unit;
                pack_type3.setText(originalOrderInfo.goods.get(2).PacketMode);
                packTypeName3 = originalOrderInfo.goods.get(2).PacketMode;
                deliveryItems.clear();
            }

        }


        receipt.setText(originalOrderInfo.receiptNum);
        operator.setText(originalOrderInfo.manager_name);
        managerId = originalOrderInfo.manager_id;

        consigneeMode = originalOrderInfo.ConsigneeMode;
        // Mode "10" selects the pickup button and "20" the delivery button, each highlighted in
        // blue; any other value leaves both buttons as they were.
        if (consigneeMode.equals("10")) {
            zitiBt.setChecked(true);
            songhuoBt.setChecked(false);
            zitiBt.setTextColor(getResources().getColor(R.color.blue));
            songhuoBt.setTextColor(getResources().getColor(R.color.cmm_shades_black));
        } else if (consigneeMode.equals("20")) {
            zitiBt.setChecked(false);
            songhuoBt.setChecked(true);
            songhuoBt.setTextColor(getResources().getColor(R.color.blue));
            zitiBt.setTextColor(getResources().getColor(R.color.cmm_shades_black));
        }

        total_freight.setText(originalOrderInfo.freight_price);

        Log.d("WAYBILL_EDIT", "mmOrder.getTotalPrice()" + originalOrderInfo.totalPrice);

        // Each fee below goes through applyPositiveAmount with its input, the deliveryRows list
        // and its row layout.
        applyPositiveAmount(originalOrderInfo.delivery, freight_collection,
                deliveryRows, freight_collection_ly);//代收货款

        applyPositiveAmount(originalOrderInfo.co_delivery_fee, payment_fee,
                deliveryRows, payment_fee_ly);//代付款

        applyPositiveAmount(originalOrderInfo.budget_delivery_price, freight_delivery,
                deliveryRows, freight_delivery_ly);//送货费

        applyPositiveAmount(originalOrderInfo.pay_advance, disbur_fee,
                deliveryRows, disbur_fee_ly);//垫付款

        // The advance-paid box is ticked only when advance_paid is exactly "1"; null or any other
        // value leaves it unticked.
        cbDisburFee.setChecked(TextUtils.equals("1", originalOrderInfo.advance_paid));//垫付是否选中

        applyPositiveAmount(originalOrderInfo.goods_value, declare_value,
                deliveryRows, declare_value_ly);//声明价值

        applyPositiveAmount(originalOrderInfo.insurance, freight_insurance,
                deliveryRows, freight_insurance_ly);//保价费

        applyPositiveAmount(originalOrderInfo.budget_pick_goods_price, taking_fee,
                deliveryRows, taking_fee_ly);//提货费

        applyPositiveAmount(originalOrderInfo.budget_handling_price, handling_fee,
                deliveryRows, handling_fee_ly);//装卸费

        applyPositiveAmount(originalOrderInfo.budget_upstairs_price, upstair_fee,
                deliveryRows, upstair_fee_ly);//上楼费

        applyPositiveAmount(originalOrderInfo.budget_trans_price, budgetTransPrice,
                deliveryRows, budgetTransPriceLy); // 中转费

        applyPositiveAmount(originalOrderInfo.budget_package_price, budgetPackagePrice,
                deliveryRows, budgetPackagePriceLy); // 包装费

        applyPositiveAmount(originalOrderInfo.budget_misc_price, other_fee,
                deliveryRows, other_fee_ly);//其他费用

        applyPositiveAmount(originalOrderInfo.cashReturn, freight_back_now,
                deliveryRows, freight_back_now_ly);//现返费

        applyPositiveAmount(originalOrderInfo.discount, freight_back_after,
                deliveryRows, freight_back_after_ly);//返费

        if (originalOrderInfo.Remark.length() > 0) {
            please_input_remark_ly.setVisibility(View.VISIBLE);
            remark.setText(originalOrderInfo.Remark);
        }
        Log.d("WAYBILL_EDIT", "mmOrder.getRemark()" + originalOrderInfo.Remark);
        // payMode is kept even when extraMapA has no name for it; in that case the payment method
        // text and the payment settings are left unchanged.
        payMode = originalOrderInfo.PaymentMode;
        String paymentName = extraMapA.get(payMode);
        if (paymentName != null) {
            payment_method.setText(paymentName);
            applyPaymentSettings("0", false);
        }
        pay_now.setText(originalOrderInfo.pay_billing);
        pay_arrival.setText(originalOrderInfo.pay_arrival);
        // The "+ \"\"" concatenation turns these non-string pay amounts into text.
        pay_undo.setText(originalOrderInfo.pay_owed + "");
        pay_back.setText(originalOrderInfo.pay_receipt + "");
        monthly_statement.setText(originalOrderInfo.pay_monthly + "");
        pay_arrival_by_credit.setText(originalOrderInfo.pay_credit + "");
        pay_co_delivery.setText(originalOrderInfo.pay_co_delivery + "");
        /**
         * Disable fields that may not be edited
         */

        if (!editableElements.OrderNum.editable) disableFields(waybillNoTitle, waybill_no);
        if (!editableElements.toCityId.editable) disableFields(viaTitle, via);

        if (!editableElements.Numbers.editable)
            disableFieldsWithUnit(numbersTitle, numbers, numbersUnit);
        if (!editableElements.Weight.editable)
            disableFieldsWithUnit(weightTitle, weight, weight_unit);
        if (!editableElements.Volume.editable) disableFieldsWithUnit(sizeTitle, size, sizeUnit);

        if (!editableElements.freight_price.editable)
            disableFieldsWithUnit(totalFreightTitle, total_freight, totalFreightUnit);

        if (!editableElements.delivery.editable)
            disableFields(freightCollectionTitle, freight_collection);
        if (!editableElements.co_delivery_fee.editable)
            disableFieldsWithUnit(paymentFeeTitle, payment_fee, paymentFeeUnit);
        if (!editableElements.budget_delivery_price.editable)
            disableFieldsWithUnit(freightDeliveryTitle, freight_delivery, freightDeliveryUnit);
        if (!editableElements.pay_advance.editable)
            disableFieldsWithUnit(disburFeeTitle, disbur_fee, disburFeeUnit);
        if (!editableElements.goods_value.editable)
            disableFieldsWithUnit(declareValueTitle, declare_value, declareValueUnit);
        if (!editableElements.insurance.editable)
            disableFieldsWithUnit(freightInsuranceTitle, freight_insurance, freightInsuranceUnit);
        if (!editableElements.budget_pick_goods_price.editable)
            disableFieldsWithUnit(takingFeeTitle, taking_fee, takingFeeUnit);
        if (!editableElements.budget_handling_price.editable)
            disableFieldsWithUnit(handlingFeeTitle, handling_fee, handlingFeeUnit);
        if (!editableElements.budget_upstairs_price.editable)
            disableFieldsWithUnit(upstairFeeTitle, upstair_fee, upstairFeeUnit);
        if (!editableElements.budget_package_price.editable)
            disableFieldsWithUnit(budgetPackagePriceTitle, budgetPackagePrice, budgetPackagePriceUnit);
        if (!editableElements.budget_trans_price.editable)
            disableFieldsWithUnit(budgetTransPriceTitle, budgetTransPrice, budgetTransPriceUnit);
        if (!editableElements.budget_install_price.editable)
            disableFieldsWithUnit(budgetInstallPriceTitle, budgetInstallPrice, budgetInstallPriceUnit);
        if (!editableElements.unit_price.editable) disableFields(priceUnitTitle, price_unit);
        if (!editableElements.cashReturn.editable)
            disableFieldsWithUnit(freightBackNowTitle, freight_back_now, freightBackNowUnit);
        if (!editableElements.discount.editable)
            disableFieldsWithUnit(freightBackAfterTitle, freight_back_after, freightBackAfterUnit);
        if (!editableElements.receiptNum.editable) disableFields(receiptTitle, receipt);
        if (!editableElements.PaymentMode.editable)
            disableFields(paymentMethodTitle, payment_method);
        if (!editableElements.pay_billing.editable)
            disableFieldsWithUnit(payNowTitle, pay_now, payNowUnit);
        if (!editableElements.pay_receipt.editable)
            disableFieldsWithUnit(payBackTitle, pay_back, payBackUnit);
        if (!editableElements.pay_arrival.editable)
            disableFieldsWithUnit(payArrivalTitle, pay_arrival, payArrivalUnit);
        if (!editableElements.pay_owed.editable)
            disableFieldsWithUnit(payUndoTitle, pay_undo, payUndoUnit);
        if (!editableElements.pay_monthly.editable)
            disableFieldsWithUnit(monthlyStatementTitle, monthly_statement, monthlyStatementUnit);
        if (!editableElements.pay_credit.editable)
            disableFieldsWithUnit(payArrivalByCreditTitle, pay_arrival_by_credit, payArrivalByCreditUnit);
        if (!editableElements.pay_co_delivery.editable)
            disableFieldsWithUnit(payCoDeliveryTitle, pay_co_delivery, payCoDeliveryUnit);
    }

    /**
     * The return value is inverted relative to the name: it returns true when the value is empty,
     * after warning and focusing the view, so callers abort on true.
     */
    private boolean checkNotEmpty(EditText view, String value, String message) {
        if (value.length() == 0) {
            MessageToast.makeText(this, message, Toast.LENGTH_SHORT, MessageToast.TYPE_WARNING).show();
            view.requestFocus();
            return true;
        }
        return false;
    }

    @Override
    protected boolean submitWaybill() {
        if (checkNotEmpty(origin_station, origin_station.getText().toString().trim(), "请输入发站！")) {
            return false;
        }
        editedOrderInfo.startCity = origin_station.getText().toString().trim();

        // Order number type "4" makes the waybill number mandatory; with other types it may be
        // left empty.
        if (coConfig.getOrder_num_type().equals("4") && waybill_no.getText().toString().trim().length() == 0) {
            MessageToast.makeText(this, "请输入运单号！", Toast.LENGTH_SHORT, MessageToast.TYPE_WARNING).show();
            waybill_no.requestFocus();
            return false;
        }


        // A number of 1 to 3 characters is rejected, 4 or more replaces OrderNum, and an empty
        // field keeps the loaded number.
        if ((waybill_no.getText().toString().trim().length() < 4) && (waybill_no.getText().toString().trim().length() > 0)) {
            MessageToast.makeText(this, "运单号不少于4位", Toast.LENGTH_SHORT, MessageToast.TYPE_WARNING).show();
            waybill_no.requestFocus();
            return false;
        }
        if (waybill_no.getText().toString().trim().length() > 3) {
            editedOrderInfo.OrderNum = waybill_no.getText().toString().trim();
        }
        if (checkNotEmpty(via, selectedPointUid, "请选择途经网点！")) {
            return false;
        }

        // "-1" is sent as "0", the same id that fillForm shows as the outsourced-transit point.
        if (selectedPointUid.equals("-1")) {
            selectedPointUid = "0";
        }
        // The loaded unloading shed is kept only if the via point is unchanged; a changed point,
        // or an empty shed id, sends "-1".
        if (selectedPointUid.equals(originalToCityId)) {
            editedOrderInfo.unload_car_record_id = TextUtils.isEmpty(transitShedId) ? "-1" : transitShedId;
        } else
            editedOrderInfo.unload_car_record_id = "-1";
        editedOrderInfo.toCityId = selectedPointUid;

        if (checkNotEmpty(end_station, end_station.getText().toString().trim(), "请输入到站！")) {
            return false;
        }
        editedOrderInfo.toCity = end_station.getText().toString().trim();

        editedOrderInfo.ConsignorName = consignment_name.getText().toString().trim();
        editedOrderInfo.ConsigneeName = receiver_name.getText().toString().trim();

        if (checkNotEmpty(numbers, numbers.getText().toString().trim(), "请输入件数！")) {
            return false;
        }

        if (checkNotEmpty(payment_method, consigneeMode, "请选择送货方式！")) {
            return false;
        }
        // Any state other than pickup checked is saved as delivery "20".
        editedOrderInfo.ConsigneeMode = zitiBt.isChecked() ? "10" : "20";
        if (checkNotEmpty(total_freight, total_freight.getText().toString().trim(), "请输入运费！")) {
            return false;
        }
        editedOrderInfo.totalPrice = total_freight.getText().toString().trim();
        if (checkNotEmpty(payment_method, payMode, "请选择付款方式！")) {
            return false;
        }

        editedOrderInfo.PaymentMode = payMode;

        // Mode "0" means no delivery method was chosen and is rejected.
        if (consigneeMode.equals("0")) {
            MessageToast.makeText(this, "请选择送货方式！", Toast.LENGTH_SHORT, MessageToast.TYPE_WARNING).show();
            receipt.requestFocus();
            return false;
        }
        if (checkRequiredPair(goods, numbers)) {
            return false;
        }
        if (checkRequiredPair(goods2, numbers2)) {
            return false;
        }
        if (checkRequiredPair(goods3, numbers3)) {
            return false;
        }

        if (waybill_order_no.getText().toString().trim().length() > 0 && waybill_order_no.getText().toString().trim().length() < 4) {
            MessageToast.makeText(this, "托运单号至少输入四位！", Toast.LENGTH_SHORT, MessageToast.TYPE_WARNING).show();
            waybill_order_no.requestFocus();
            return false;
        }

        // Checks for the multi-payment method: at least two parts, parts summing to the total, a
        // receipt count when a receipt-return part exists, and a goods-payment deduction no larger
        // than collection on delivery.
        if (payment_method.getText().toString().equals(getString(R.string.duobifu))) {
            // cashMode starts at 0 here and is compared with 2 after the seven sumFloatField
            // calls, so fewer than 2 rejects the split.
            cashMode = 0;

            float paySum = 0;
            paySum = sumFloatField(paySum, pay_undo);
            paySum = sumFloatField(paySum, pay_back);
            paySum = sumFloatField(paySum, pay_arrival_by_credit);
            paySum = sumFloatField(paySum, pay_co_delivery);
            paySum = sumFloatField(paySum, pay_now);
            paySum = sumFloatField(paySum, pay_arrival);
            paySum = sumFloatField(paySum, monthly_statement);


            if (cashMode < 2) {
                MessageToast.makeText(this, "付款方式为多笔付，不可只用一种付款方式！", Toast.LENGTH_SHORT, MessageToast.TYPE_WARNING).show();
                pay_now.requestFocus();
                return false;
            }

            // The comparison is made in cents, e.g. parts 50 and 50 against 100 pass, while
            // 99.99 fails.
            if (!(Math.round(paySum * 100) == Math.round(discountRatio * 100))) {
                MessageToast.makeText(this, "合计运费不等，请重新修改！", Toast.LENGTH_SHORT, MessageToast.TYPE_WARNING).show();
                pay_now.requestFocus();
                return false;
            }

            float fff = sumFloatField(0, pay_back);
            // A positive receipt-return amount requires a non-empty, non-zero receipt count, e.g.
            // pay_back 20 with receipt "0" is rejected.
            if ((fff > 0) && (receipt.getText().length() == 0 || Float.parseFloat(receipt.getText().toString().trim()) == 0)) {
                MessageToast.makeText(this, "付款方式包含回付时，回单数不能为0！", Toast.LENGTH_SHORT, MessageToast.TYPE_WARNING).show();
                receipt.requestFocus();
                return false;
            }

            float kou = pay_co_delivery.getText().toString().trim().length() > 0 ? Float
                    .parseFloat(pay_co_delivery.getText().toString().trim()) : 0;
            float dai = freight_collection.getText().toString().trim().length() > 0 ? Float
                    .parseFloat(freight_collection.getText().toString().trim()) : 0;

            // Both amounts default to 0 when empty, e.g. a deduction of 120 against a collection
            // of 100 is rejected.
            if (kou > dai) {
                MessageToast.makeText(this, "货款扣不可大于代收货款！", Toast.LENGTH_SHORT, MessageToast.TYPE_WARNING).show();
                return false;
            }

        }

        // For the goods-payment-deduction method, the whole freight is taken from the collected
        // amount, so freight 150 against a collection of 100 is rejected.
        if (payment_method.getText().toString().equals(getString(R.string.pay_co_delivery))) {
            float od = total_freight.getText().toString().trim().length() > 0 ? Float
                    .parseFloat(total_freight.getText().toString().trim()) : 0;
            float dai = freight_collection.getText().toString().trim().length() > 0 ? Float
                    .parseFloat(freight_collection.getText().toString().trim()) : 0;
            if (od > dai) {
                MessageToast.makeText(this, "货款扣不可大于代收货款！", Toast.LENGTH_SHORT, MessageToast.TYPE_WARNING).show();
                return false;
            }
        }
        // The goods serial number is saved only when the goods number switch is "on" and the
        // serial type is "1"; otherwise the loaded value stays.
        if (coConfig.getGoods_num_switch().equals("on") && coConfig.getGoods_serial_no_type().equals("1")) {
            editedOrderInfo.goods_serial_no = goodsSerialNo.getText().toString().trim();
        }
        editedOrderInfo.ConsignorPhone = consignment_phone.getText().toString().trim();
        editedOrderInfo.ConsignorAddress = consignment_address.getText().toString().trim();
        editedOrderInfo.ConsigneePhone = receiver_phone.getText().toString().trim();
        editedOrderInfo.ConsigneeAddress = receiver_address.getText().toString().trim();
        editedOrderInfo.customer_num = waybill_order_no.getText().toString().trim();
        editedOrderInfo.manager_id = managerId;


        // Goods are written back only into entries that already exist in the loaded list, so
        // filling a row beyond the loaded count is not saved.
        if (editedOrderInfo.goods.size() > 0) {
            editedOrderInfo.goods.get(0).GoodsName = goods.getText().toString().trim();
            editedOrderInfo.goods.get(0).PacketMode = packTypeName;
            editedOrderInfo.goods.get(0).unit_price_unit = freightUnit;
            editedOrderInfo.goods.get(0).Numbers = numbers.getText().toString().trim();
            // The reverse of the display scaling in fillForm: under weight unit "2", an entry of
            // 2.5 is stored as "2500.0".
            if (coConfig.getWeightUnit().equals("2")) {
                editedOrderInfo.goods.get(0).Weight = (sumFloatField(0, weight) * 1000) + "";
            } else {

                editedOrderInfo.goods.get(0).Weight = sumFloatField(0, weight) + "";
            }
            if (freightUnit.equals("per_weight") && coConfig.getWeightUnit().equals("2")) {
                // A per-weight price under unit "2" is divided by 1000, e.g. 3 becomes 0.003, and
                // for this row only it is rounded to 5 places.
                editedOrderInfo.goods.get(0).unit_price = NumberFormatUtil.roundTo(Double.valueOf(sumFloatField(0, price_unit) / 1000), 5);
            } else {
                editedOrderInfo.goods.get(0).unit_price = sumFloatField(0, price_unit);
            }
            editedOrderInfo.goods.get(0).Volume = size.getText().toString().trim().length() > 0 ? size
                    .getText().toString().trim() : "0";
        }
        if (editedOrderInfo.goods.size() > 1) {
            editedOrderInfo.goods.get(1).GoodsName = goods2.getText().toString().trim();
            editedOrderInfo.goods.get(1).PacketMode = packTypeName2;
            editedOrderInfo.goods.get(1).unit_price_unit = insuranceUnit;
            editedOrderInfo.goods.get(1).Numbers = numbers2.getText().toString().trim();
            if (coConfig.getWeightUnit().equals("2")) {
                editedOrderInfo.goods.get(1).Weight = (sumFloatField(0, weight2) * 1000) + "";
            } else {

                editedOrderInfo.goods.get(1).Weight = sumFloatField(0, weight2) + "";
            }
            if (insuranceUnit.equals("per_weight") && coConfig.getWeightUnit().equals("2")) {
                // Unlike the first row, this division is stored without rounding.
                editedOrderInfo.goods.get(1).unit_price = sumFloatField(0, price_unit2) / 1000;
            } else {

                editedOrderInfo.goods.get(1).unit_price = sumFloatField(0, price_unit2);
            }
            editedOrderInfo.goods.get(1).Volume = size2.getText().toString().trim().length() > 0 ? size2
                    .getText().toString().trim() : "0";
        }
        if (editedOrderInfo.goods.size() > 2) {
            editedOrderInfo.goods.get(2).GoodsName = goods3.getText().toString().trim();
            editedOrderInfo.goods.get(2).PacketMode = packTypeName3;
            editedOrderInfo.goods.get(2).unit_price = sumFloatField(0, price_unit3);
            editedOrderInfo.goods.get(2).unit_price_unit = deliveryUnit;
            editedOrderInfo.goods.get(2).Numbers = numbers3.getText().toString().trim();
            if (coConfig.getWeightUnit().equals("2")) {
                editedOrderInfo.goods.get(2).Weight = (sumFloatField(0, weight3) * 1000) + "";
            } else {

                editedOrderInfo.goods.get(2).Weight = sumFloatField(0, weight3) + "";
            }
            if (deliveryUnit.equals("per_weight") && coConfig.getWeightUnit().equals("2")) {
                editedOrderInfo.goods.get(2).unit_price = sumFloatField(0, price_unit3) / 1000;
            } else {

                editedOrderInfo.goods.get(2).unit_price = sumFloatField(0, price_unit3);
            }
            editedOrderInfo.goods.get(2).Volume = size3.getText().toString().trim().length() > 0 ? size3
                    .getText().toString().trim() : "0";
        }
        editedOrderInfo.receiptNum = receipt.getText().toString().trim();
        editedOrderInfo.delivery = freight_collection.getText().toString().trim();
        editedOrderInfo.budget_delivery_price = freight_delivery.getText().toString().trim();
        // Payment fee and the pay parts below fall back to "0" when empty, while the other fee
        // fields are stored exactly as typed, possibly empty.
        editedOrderInfo.co_delivery_fee = payment_fee.getText().toString().trim().length() > 0 ? payment_fee.getText().toString().trim() : "0";
        editedOrderInfo.pay_advance = disbur_fee.getText().toString().trim();
        editedOrderInfo.advance_paid = cbDisburFee.isChecked() ? "1" : "0";
        editedOrderInfo.goods_value = declare_value.getText().toString().trim();
        editedOrderInfo.insurance = freight_insurance.getText().toString().trim();
        editedOrderInfo.budget_pick_goods_price = taking_fee.getText().toString().trim();
        editedOrderInfo.budget_handling_price = handling_fee.getText().toString().trim();
        editedOrderInfo.budget_upstairs_price = upstair_fee.getText().toString().trim();
        editedOrderInfo.budget_package_price = budgetPackagePrice.getText().toString().trim();
        editedOrderInfo.budget_trans_price = budgetTransPrice.getText().toString().trim();
        editedOrderInfo.budget_misc_price = other_fee.getText().toString().trim();
        editedOrderInfo.cashReturn = freight_back_now.getText().toString().trim();
        editedOrderInfo.discount = freight_back_after.getText().toString().trim();
        editedOrderInfo.billingDate = diliver_date.getText().toString().trim();

        editedOrderInfo.goods.get(0).unit_price_unit = freightUnit;

        editedOrderInfo.pay_billing = pay_now.getText().toString().trim();
        editedOrderInfo.pay_arrival = pay_arrival.getText().toString().trim();
        editedOrderInfo.pay_owed = pay_undo.getText().toString().trim().length() > 0 ? pay_undo.getText().toString().trim() : "0";
        editedOrderInfo.pay_receipt = pay_back.getText().toString().trim().length() > 0 ? pay_back.getText().toString().trim() : "0";
        editedOrderInfo.pay_monthly = monthly_statement.getText().toString().trim().length() > 0 ? monthly_statement.getText().toString().trim() : "0";
        editedOrderInfo.pay_credit = pay_arrival_by_credit.getText().toString().trim().length() > 0 ? pay_arrival_by_credit.getText().toString().trim() : "0";
        editedOrderInfo.pay_co_delivery = pay_co_delivery.getText().toString().trim().length() > 0 ? pay_co_delivery.getText().toString().trim() : "0";


        editedOrderInfo.Remark = remark.getText().toString().trim();
        // totalPrice, first set from the freight field, is replaced here by discountRatio, the
        // same total the multi-payment check compares against. freight_price keeps the untrimmed
        // freight text.
        editedOrderInfo.totalPrice = discountRatio + "";
        editedOrderInfo.freight_price =
                total_freight.getText().toString();
        // The chosen end station, via point, delivery mode and pay mode are saved as settings
        // before the request is sent, so they stay stored even if the edit fails.
        SettingsStore.setEndStation(this, end_station.getText().toString().trim());
        SettingsStore.setVia(this, via.getText().toString().trim());
        SettingsStore.setViaKey(this, selectedPointUid);
        SettingsStore.setCeeMode(this, consigneeMode);
        SettingsStore.setPaymentMethod(this, payMode);

        // onOrderLoaded and onError both dismiss this progress dialog.
        showProgress(getString(R.string.sending));
        Gson gson = GsonProvider.getGson();
        String newJson = GsonProvider.getGson().toJson(editedOrderInfo);
        GsonProvider.getGson().toJson(originalOrderInfo);
        Log.d("WAYBILL_EDIT new", newJson);
        Log.d("WAYBILL_EDIT old", originalJson);


        // The server receives the pre-edit snapshot and the edited object together.
        basePresenter.editOrder(originalJson, gson.toJson(editedOrderInfo));
        return true;
    }

    @Override
    protected void clearForNextWaybill() {

    }


}
