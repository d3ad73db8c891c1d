package com.talritix.assistant.model.entity.report;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One row of the receivables report: a company (or route under it) with its receivable figures
 * and its child rows.
 */
public class ReceivableReportBean {

    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("route")
    public String route;
    @SerializedName("com_id")
    public String comId;
    @SerializedName("total_receivable")
    public String totalReceivable;
    @SerializedName("pay_billing")
    public String payBilling;
    @SerializedName("pay_arrival")
    public String payArrival;
    @SerializedName("pay_credit")
    public String payCredit;
    @SerializedName("pay_co_delivery")
    public String payCoDelivery;
    @SerializedName("owed_monthly_receipt")
    public String owedMonthlyReceipt;
    @SerializedName("children")
    public ArrayList<ReceivableReportBean> children;
}
