/*
 * Holds one settlement payment entry: a mode, an amount and the related account or document
 * numbers. fromJSON parses a separate instance with the shared Gson and assigns its ten fields
 * onto this one by one. A field added to the class is not carried by fromJSON until it gets its
 * own assignment there.
 */
package com.talritix.assistant.model.entity.employee;

import assistant.common.storage.SettingsStore;
import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

/**
 * Cloneable lets Object.clone copy an instance field by field. Every field is an immutable String,
 * so such a copy shares nothing mutable.
 */
public class SettlePayInfo implements SettingsStore.JsonModel, Cloneable {

    @SerializedName("pay_mode")
    public String payMode = "";

    @SerializedName("amount")
    public String amount = "";

    @SerializedName("bank_name")
    public String bankName = "";

    @SerializedName("bank_num")
    public String bankNum = "";

    @SerializedName("account_holder")
    public String accountHolder = "";

    @SerializedName("cheque_no")
    public String chequeNo = "";

    @SerializedName("draft_no")
    public String draftNo = "";

    @SerializedName("wechat_no")
    public String wechatNo = "";

    @SerializedName("alipay_no")
    public String alipayNo = "";

    @SerializedName("oil_card")
    public String oilCard = "";

    @Override
    public void fromJSON(String data) {
        SettlePayInfo info = GsonProvider.gson().fromJson(data, SettlePayInfo.class);

        // A key missing from the JSON leaves the parsed copy's empty default, which then replaces
        // this field's current value.
        payMode = info.payMode;
        amount = info.amount;

        bankName = info.bankName;
        bankNum = info.bankNum;
        accountHolder = info.accountHolder;

        chequeNo = info.chequeNo;
        draftNo = info.draftNo;
        wechatNo = info.wechatNo;
        alipayNo = info.alipayNo;
        oilCard = info.oilCard;
    }

    @Override
    public String toJSON() {
        return null;
    }
}
