/*
 * Holds one payment method of a reimbursement bill as parsed from JSON, with a static parser, a
 * shallow copy and a one-line summary for display. Every string field starts as an empty string,
 * so when Gson builds the bean through its no-arg constructor a key missing from the JSON leaves
 * "" rather than null. getPayModeShowText relies on TextUtils.isEmpty to skip both empty and null
 * values.
 */
package com.talritix.assistant.model.entity.reimburse;

import android.text.TextUtils;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class PayModeBean implements Serializable,Cloneable {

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
    @SerializedName("reference")
    public String reference = "";
    @SerializedName("id")
    public String id = "";
    /**
     * Mapped from the JSON key "default", which is a Java keyword and so cannot be a field name;
     * stays false when the key is absent.
     */
    @SerializedName("default")
    public boolean defaultX;


    public static PayModeBean objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, PayModeBean.class);
    }
    /**
     * Shallow copy through Object.clone: the fields are strings and a boolean, so the copy's
     * fields can be reassigned without touching the original. The null result is reached only if
     * CloneNotSupportedException is thrown, and the Cloneable declaration on this class keeps
     * Object.clone from throwing it.
     */
    @Override
    public PayModeBean clone() {
        PayModeBean bean = null;
        try{
            bean = (PayModeBean)super.clone();
        }catch(CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return bean;
    }

    /**
     * Builds the summary from the account-like fields in a fixed order, bank name first and oil
     * card last, each as a fixed label with the value in parentheses. Null or empty values are
     * skipped, and the parts are joined with a full-width comma; payMode, amount, reference and id
     * never appear. Example: only bankName "X" and bankNum "123" set gives two labeled parts
     * joined by one comma, and nothing set gives an empty string.
     */
    public String getPayModeShowText() {
        ArrayList<String> texts = new ArrayList<>();
        if (!TextUtils.isEmpty(bankName)) {
            texts.add(String.format("银行名称(%s)",bankName));
        }
        if (!TextUtils.isEmpty(bankNum)) {
            texts.add(String.format("银行卡号(%s)",bankNum));
        }
        if (!TextUtils.isEmpty(accountHolder)) {
            texts.add(String.format("开户人(%s)",accountHolder));
        }
        if (!TextUtils.isEmpty(chequeNo)) {
            texts.add(String.format("支票号码(%s)",chequeNo));
        }
        if (!TextUtils.isEmpty(draftNo)) {
            texts.add(String.format("汇票号码(%s)",draftNo));
        }
        if (!TextUtils.isEmpty(wechatNo)) {
            texts.add(String.format("微信号(%s)",wechatNo));
        }
        if (!TextUtils.isEmpty(alipayNo)) {
            texts.add(String.format("支付宝号(%s)",alipayNo));
        }
        if (!TextUtils.isEmpty(oilCard)) {
            texts.add(String.format("油卡号(%s)",oilCard));
        }
        return TextUtils.join("，",texts);
    }

    @Override
    public String toString() {
        return "PayModeBean{" +
                "payMode='" + payMode + '\'' +
                ", amount='" + amount + '\'' +
                ", bankName='" + bankName + '\'' +
                ", bankNum='" + bankNum + '\'' +
                ", accountHolder='" + accountHolder + '\'' +
                ", chequeNo='" + chequeNo + '\'' +
                ", draftNo='" + draftNo + '\'' +
                ", wechatNo='" + wechatNo + '\'' +
                ", alipayNo='" + alipayNo + '\'' +
                ", oilCard='" + oilCard + '\'' +
                ", reference='" + reference + '\'' +
                ", id='" + id + '\'' +
                ", defaultX=" + defaultX +
                '}';
    }

}
