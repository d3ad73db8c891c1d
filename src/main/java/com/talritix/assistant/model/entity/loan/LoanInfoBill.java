/*
 * Holds one bill entry of a loan overview, filled by Gson when LoanInfo is parsed; every field,
 * amounts and flags included, is a String.
 */
package com.talritix.assistant.model.entity.loan;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoanInfoBill implements Serializable{

    @SerializedName("bill_id")
    public String billId;  //账单ID

    @SerializedName("bill_type")
    public String billType;  //账单类型

    @SerializedName("bill_desc")
    public String billDesc;  //账单描述

    public String amount;  //账单当期需还总金额

    @SerializedName("need_repay")
    public String needRepay;  //当前还款日需要还款金额

    @SerializedName("repay_detail")
    public String repayDetail;  // 详情

    @SerializedName("instalment_id")
    public String instalmentId;  //分期ID

    @SerializedName("instalment_status")
    public String instalmentStatus;  //分期状态

    @SerializedName("instalment_count")
    public String instalmentCount;   //分期期数

    @SerializedName("instalment_clean")
    public String instalmentClean;

    /**
     * flagDelay, buttonRepay and buttonInstalment are strings, not booleans, so callers test them
     * by comparing text.
     */
    @SerializedName("flag_delay")
    public String flagDelay;  //是否逾期

    @SerializedName("repay_date_info")
    public String repayDateInfo;  //还款日数据

    @SerializedName("button_repay")
    public String buttonRepay;    //还款按钮是否高亮

    @SerializedName("button_instalment")
    public String buttonInstalment;   //分期按钮是否高亮

    @SerializedName("instalment_tips")
    public String instalmentTips;
}
