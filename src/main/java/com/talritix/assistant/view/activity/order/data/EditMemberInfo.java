/*
 * Unlike the other edit holders, these are plain strings with no editable flag, so the member
 * block carries values only; each field maps to a snake_case JSON key.
 */
package com.talritix.assistant.view.activity.order.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 原运单的会员信息（代收货款收款账户）。
 */
public class EditMemberInfo implements Serializable {

    @SerializedName("member_code")
    public String memberCode;
    @SerializedName("open_bank")
    public String openBank;
    @SerializedName("bank_card_num")
    public String bankCardNum;
    @SerializedName("card_holder")
    public String cardHolder;
    @SerializedName("contact_phone")
    public String contactPhone;
    @SerializedName("co_delivery_mode")
    public String coDeliveryMode;
}
