package com.talritix.assistant.model.entity.createmove;

import com.google.gson.annotations.SerializedName;

/**
 * The add-move request: the order, the audit point, when and why, and each amount change as typed
 * on the add-move screen (a field never typed stays null and is not sent).
 */
public class AddMoveReq {

    @SerializedName("od_link_id")
    public String odLinkId;
    @SerializedName("crease_settle_comid")
    public String creaseSettleComid;
    @SerializedName("crease_time")
    public String creaseTime;
    @SerializedName("crease_reason")
    public String creaseReason;

    @SerializedName("move_cashreturn")
    public String moveCashreturn;           // 现返
    @SerializedName("move_discount")
    public String moveDiscount;             // 欠返
    @SerializedName("move_rebate")
    public String moveRebate;               // 回扣
    @SerializedName("move_pay_billing")
    public String movePayBilling;           // 现付
    @SerializedName("move_pay_monthly")
    public String movePayMonthly;           // 月结
    @SerializedName("move_pay_owed")
    public String movePayOwed;              // 欠付
    @SerializedName("move_pay_receipt")
    public String movePayReceipt;           // 回付
    @SerializedName("move_pay_arrival")
    public String movePayArrival;           // 到付
    @SerializedName("move_pay_credit")
    public String movePayCredit;            // 货到打卡
    @SerializedName("move_co_delivery")
    public String moveCoDelivery;           // 代收货款
    @SerializedName("move_pay_co_delivery")
    public String movePayCoDelivery;        // 货款扣
    @SerializedName("move_co_delivery_fee")
    public String moveCoDeliveryFee;        // 贷款手续费
    @SerializedName("move_co_pay_adv")
    public String moveCoPayAdv;             // 垫付费
}
