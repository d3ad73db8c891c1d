/*
 * Holds the driver fees of a car trip (transfer, prepaid freight, receipt, insurance, fuel card),
 * with a flag string for four of them. It also holds a remark, a target uid, a name, a city, a
 * price and a price flag. fromJson reads all of these from flat JSON keys. The Gson annotations
 * give a separate field mapping for when the object goes through Gson.
 */
package com.talritix.manager.model.entity;

import com.talritix.library.util.ErrorMessageUtils;
import com.talritix.manager.model.entity.base.MMModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class MMCarFare extends MMModel {

    @SerializedName("trans_price")
    private String transPrice = "";// 转货费
    @SerializedName("pay_billing_driver")
    private String payBillingDriver = "";// 预付运费
    @SerializedName("pay_receipt_driver")
    private String payReceiptDriver = "";// 回单费
    @SerializedName("pay_insurance_driver")
    private String payInsuranceDriver = "";// 保险费
    @SerializedName("pay_billing_fuel_card")
    private String payBillingFuelCard = "";// 油卡费
    @SerializedName("remark")
    private String remark = "";// 备注
    @SerializedName("pay_billing_fuel_card_flag")
    private String pay_billing_fuel_card_flag = "";
    @SerializedName("pay_billing_driver_flag")
    private String payBillingDriverFlag = "";
    @SerializedName("pay_receipt_driver_flag")
    private String payReceiptDriverFlag = "";
    @SerializedName("pay_insurance_driver_flag")
    private String payInsuranceDriverFlag = "";
    @Expose
    private String toUid = "";
    @Expose
    private String sName = "";
    @Expose
    private String sCity = "";
    @Expose
    private String price = "";
    /**
     * Filled by fromJson from the JSON key "price_flag".
     */
    @Expose
    private String netPointFlag = "";

    /**
     * No key is guarded by a null check or a try, so a null json throws to the caller. A missing
     * key stores "", and the explicit "" fallback for remark gives the same result.
     */
    public void fromJson(JSONObject json) {

        this.transPrice = json.optString("trans_price");
        this.payBillingDriver = json.optString("pay_billing_driver");
        this.payReceiptDriver = json.optString("pay_receipt_driver");
        this.payInsuranceDriver = json.optString("pay_insurance_driver");

        this.payBillingFuelCard = json.optString("pay_billing_fuel_card");
        this.pay_billing_fuel_card_flag = json.optString("pay_billing_fuel_card_flag");
        this.payBillingDriverFlag = json.optString("pay_billing_driver_flag");
        this.payReceiptDriverFlag = json.optString("pay_receipt_driver_flag");
        this.payInsuranceDriverFlag = json.optString("pay_insurance_driver_flag");
        this.remark = json.optString("remark", "");
        this.toUid = json.optString("to_uid");
        this.price = json.optString("price");
        this.netPointFlag = json.optString("price_flag");
        // Unlike the other fields, sName and sCity pass through ErrorMessageUtils.filterNull
        // before they are stored.
        this.sName = ErrorMessageUtils.filterNull(json.optString("sName"));
        this.sCity = ErrorMessageUtils.filterNull(json.optString("sCity"));
    }

    public String getNetPointFlag() {
        return netPointFlag;
    }

    public String getPayBillingDriver() {
        return payBillingDriver;
    }

    public String getPayBillingDriverFlag() {
        return payBillingDriverFlag;
    }

    public String getPayBillingFuelCard() {
        return payBillingFuelCard;
    }

    public String getPayInsuranceDriver() {
        return payInsuranceDriver;
    }

    public String getPayInsuranceDriverFlag() {
        return payInsuranceDriverFlag;
    }

    public String getPayReceiptDriver() {
        return payReceiptDriver;
    }

    public String getPayReceiptDriverFlag() {
        return payReceiptDriverFlag;
    }

    public String getPay_billing_fuel_card_flag() {
        return pay_billing_fuel_card_flag;
    }

    public String getPrice() {
        return price;
    }

    public String getRemark() {
        return remark;
    }

    public String getToUid() {
        return toUid;
    }

    public String getTransPrice() {
        return transPrice;
    }

    public String getsCity() {
        return sCity;
    }

    public String getsName() {
        return sName;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTransPrice(String transPrice) {
        this.transPrice = transPrice;
    }

    public void setsName(String sName) {
        this.sName = sName;
    }

}
