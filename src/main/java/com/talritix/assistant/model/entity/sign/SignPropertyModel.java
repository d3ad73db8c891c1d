/*
 * Per-field form rules for signing: each key mirrors a SignInfoModel field and maps to a Property
 * saying whether that field may be edited and whether it is shown.
 */
package com.talritix.assistant.model.entity.sign;

import com.google.gson.annotations.SerializedName;

public class SignPropertyModel {


    /**
     * Both flags read false when missing, so a field absent from the rules is neither shown nor
     * editable.
     */
    public static class Property {
        public boolean editable;
        public boolean display;
    }

    @SerializedName("receipt_rcp_st")
    public Property receiptRcpSt;

    @SerializedName("add_amount")
    public Property addAmount;

    @SerializedName("cut_amount_flag")
    public Property cutAmountFlag;

    @SerializedName("cut_amount")
    public Property cutAmount;

    @SerializedName("co_delivery_flag")
    public Property coDeliveryFlag;

    @SerializedName("add_amount_flag")
    public Property addAmountFlag;

    @SerializedName("pay_arrival")
    public Property payArrival;

    @SerializedName("pay_arrival_flag")
    public Property payArrivalFlag;

    @SerializedName("change_reason")
    public Property changeReason;

    @SerializedName("co_delivery")
    public Property coDelivery;
}
