/*
 * Gson-mapped sign details for one waybill: receiver, signer, sign time, sign photos and receipt
 * state. Several amounts come in pairs with a boolean flag, such as add_amount with
 * add_amount_flag, cut_amount with cut_amount_flag, pay_arrival with pay_arrival_flag and
 * co_delivery with co_delivery_flag. It is held as info in SignInfoResponseModel, whose
 * SignPropertyModel uses the same keys for per-field rules.
 */
package com.talritix.assistant.model.entity.sign;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SignInfoModel {


    @SerializedName("change_reason")
    public String changeReason;

    @SerializedName("cut_amount_flag")
    public boolean cutAmountFlag;

    @SerializedName("add_amount")
    public String addAmount;

    @SerializedName("arr")
    public String arr;

    @SerializedName("cut_amount")
    public String cutAmount;

    @SerializedName("start")
    public String start;

    @SerializedName("cee_mobile")
    public String ceeMobile;

    @SerializedName("receipt_rcp_t")
    public String receiptRcpTime;

    @SerializedName("cee_name")
    public String ceeName;

    @SerializedName("co_delivery_flag")
    public boolean coDeliveryFlag;

    @SerializedName("add_amount_flag")
    public boolean addAmountFlag;

    @SerializedName("sign_st")
    public String signState;

    @SerializedName("order_num")
    public String orderNum;

    @SerializedName("pay_arrival")
    public String payArrival;

    @SerializedName("pay_arrival_flag")
    public boolean payArrivalFlag;

    @SerializedName("receipt_rcp_st")
    public String receiptRcpSt;

    @SerializedName("sign_name")
    public String signName;

    @SerializedName("sign_t")
    public String signTime;

    /**
     * Starts as an empty list, so it stays empty rather than null when "sign_img" is missing.
     */
    @SerializedName("sign_img")
    public ArrayList<SignPhotoModel> signImgs = new ArrayList<>();

    @SerializedName("co_delivery")
    public String coDelivery;

    @SerializedName("app_sign_em_ac_ss")
    public String collectMoneyState;

    @SerializedName("print_pickorder_flag")
    public String printPickupOrderState;
}
