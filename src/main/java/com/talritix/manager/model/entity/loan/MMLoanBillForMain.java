/*
 * Holds one instalment bill for a list: amounts as strings, the repay date text, split status and
 * count, button labels and tip strings, each mapped by an explicit @SerializedName key. Fields are
 * read through getters, and only amount and billId also have setters.
 */
package com.talritix.manager.model.entity.loan;

import com.google.gson.annotations.SerializedName;

/**
 * 将要展示在首页的分期账单列表
 */

public class MMLoanBillForMain {

    /**
     * billType : 2
     * flagDelay : 0
     * instalmentId : an17031751266446084z4
     * buttonDoStage : 部分还款
     * needPay : 270.3
     * repayDateInfo : 2017-03-26
     * amount : 325.12
     * billId : b000000000000
     * repayDetail :
     * divideStatus : 3
     * divideCount : 1
     * buttonRepay : 还款
     */

    @SerializedName("billType")
    private String billType = "";
    @SerializedName("flagDelay")
    private String flagDelay = "";
    /**
     * instalmentId and billId have no initialiser and stay null when the key is missing, while the
     * other private fields fall back to "" on instances made by the no-arg constructor.
     */
    @SerializedName("instalmentId")
    private String instalmentId;
    @SerializedName("buttonDoStage")
    private String buttonDoStage = "";
    @SerializedName("needPay")
    private String needPay = "";
    @SerializedName("repayDateInfo")
    private String repayDateInfo = "";
    @SerializedName("amount")
    private String amount = "";
    @SerializedName("billId")
    private String billId;
    @SerializedName("repayDetail")
    private String repayDetail = "";
    @SerializedName("divideStatus")
    private String divideStatus = "";
    @SerializedName("divideCount")
    private String divideCount = "";
    @SerializedName("buttonRepay")
    private String buttonRepay = "";
    @SerializedName("billDesc")
    private String billDesc = "";
    /**
     * instalmentClean : 5
     * instalmentTips : 分期还款优先归还最早的一笔分期账单；若该笔分期账单已有其他部分还款，则继续归还该笔分期账单。
     */

    @SerializedName("instalmentClean")
    public String instalmentClean;
    /**
     * instalmentClean and instalmentTips are public, with no getter and no default;
     * instalmentClean holds a count-like string in the sample but is not parsed anywhere in this
     * class.
     */
    @SerializedName("instalmentTips")
    public String instalmentTips;

    public String getAmount() {
        return amount;
    }

    public String getBillDesc() {
        return billDesc;
    }

    public String getBillId() {
        return billId;
    }

    public String getBillType() {
        return billType;
    }

    public String getButtonDoStage() {
        return buttonDoStage;
    }

    public String getButtonRepay() {
        return buttonRepay;
    }

    public String getDivideCount() {
        return divideCount;
    }

    public String getDivideStatus() {
        return divideStatus;
    }

    public String getFlagDelay() {
        return flagDelay;
    }

    public String getInstalmentId() {
        return instalmentId;
    }

    public String getNeedPay() {
        return needPay;
    }

    public String getRepayDateInfo() {
        return repayDateInfo;
    }

    public String getRepayDetail() {
        return repayDetail;
    }

    /**
     * Overwrites the parsed amount without validation; a null argument makes getAmount return null
     * despite the "" default.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }
}
