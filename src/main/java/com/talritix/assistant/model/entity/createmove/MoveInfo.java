/*
 * Gson fills these thirteen String amounts from the same move_* keys that AddMoveReq sends, so
 * each value can be copied into the request field of the same key. Values stay as the server's
 * strings, and a key absent from move_info leaves its field null.
 */
package com.talritix.assistant.model.entity.createmove;

import com.google.gson.annotations.SerializedName;

/**
 * The current amounts of a waybill that a move starts from (move_info of the detail reply).
 */
public class MoveInfo {

    /**
     * The fields follow alphabetical key order, not AddMoveReq's order, so pair the two classes by
     * key, never by position.
     */
    @SerializedName("move_cashreturn")
    public String moveCashreturn;
    @SerializedName("move_co_delivery")
    public String moveCoDelivery;
    @SerializedName("move_co_delivery_fee")
    public String moveCoDeliveryFee;
    @SerializedName("move_co_pay_adv")
    public String moveCoPayAdv;
    @SerializedName("move_discount")
    public String moveDiscount;
    @SerializedName("move_pay_arrival")
    public String movePayArrival;
    @SerializedName("move_pay_billing")
    public String movePayBilling;
    @SerializedName("move_pay_co_delivery")
    public String movePayCoDelivery;
    @SerializedName("move_pay_credit")
    public String movePayCredit;
    @SerializedName("move_pay_monthly")
    public String movePayMonthly;
    @SerializedName("move_pay_owed")
    public String movePayOwed;
    @SerializedName("move_pay_receipt")
    public String movePayReceipt;
    @SerializedName("move_rebate")
    public String moveRebate;
}
