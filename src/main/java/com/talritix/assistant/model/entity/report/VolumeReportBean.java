/*
 * Gson fills each String field from its key and recurses into children, so a row tree of any depth
 * parses in one call. No figure is converted to a number here.
 */
package com.talritix.assistant.model.entity.report;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One row of the cargo volume report: a company (or route / date under it) with its figures and
 * its child rows.
 */
public class VolumeReportBean {

    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    /**
     * billingMonth and billingDay come from separate keys, and whichever is absent from a row
     * stays null.
     */
    @SerializedName("billing_month")
    public String billingMonth;
    @SerializedName("billing_day")
    public String billingDay;
    @SerializedName("route")
    public String route;
    @SerializedName("com_id")
    public String comId;
    @SerializedName("goods_count")
    public String goodsCount;
    @SerializedName("g_weight")
    public String gWeight;
    @SerializedName("g_volume")
    public String gVolume;
    @SerializedName("total_price")
    public String totalPrice;
    /**
     * cashreturn and discount have their own keys. cashreturnDiscount below is read from its own
     * key, not computed from these two.
     */
    @SerializedName("cashreturn")
    public String cashreturn;
    @SerializedName("discount")
    public String discount;
    @SerializedName("co_delivery")
    public String coDelivery;
    @SerializedName("pay_co_delivery")
    public String payCoDelivery;
    @SerializedName("pay_credit")
    public String payCredit;
    @SerializedName("pay_owed")
    public String payOwed;
    @SerializedName("pay_monthly")
    public String payMonthly;
    @SerializedName("pay_receipt")
    public String payReceipt;
    /**
     * owedMonthlyReceipt is read as sent and is not summed here from payOwed, payMonthly and
     * payReceipt.
     */
    @SerializedName("owed_monthly_receipt")
    public String owedMonthlyReceipt;
    @SerializedName("cashreturn_discount")
    public String cashreturnDiscount;
    /**
     * children is null when the key is absent, so code that walks the tree must check it before
     * recursing.
     */
    @SerializedName("children")
    public ArrayList<VolumeReportBean> children;
}
