/*
 * Models one consignment order inside a driver batch, decoded from JSON. It is Serializable so it
 * can travel inside BatchInfo's order list. It holds the name, phone and address of both the
 * consignor (cor) and the consignee (cee), plus fees, statuses and the order number. isMatchQuery
 * filters orders against a search string, checking the consignor side or the consignee side
 * depending on the caller's role.
 */
package com.talritix.assistant.model.entity.driver;

import android.text.TextUtils;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderInfo implements Serializable {

    @SerializedName("goods_info")
    public String goodsInfo;
    @SerializedName("cee_name")
    public String ceeName;
    @SerializedName("cee_mobile")
    public String ceeMobile;
    @SerializedName("cee_addr")
    public String ceeAddr;
    @SerializedName("remark")
    public String remark;
    @SerializedName("co_delivery")
    public String coDelivery;
    @SerializedName("pickup_st")
    public String pickupSt;
    @SerializedName("delivery_st")
    public String deliverySt;
    @SerializedName("sign_st")
    public String signSt;
    @SerializedName("b_delivery_f")
    public String deliveryFee;
    @SerializedName("b_pickup_f")
    public String pickupFee;
    @SerializedName("pay_arrival")
    public String payArrival;
    @SerializedName("total_price")
    public String totalPrice;
    @SerializedName("receipt_n")
    public String receiptN;
    @SerializedName("cor_name")
    public String corName;
    @SerializedName("cor_addr")
    public String corAddr;
    @SerializedName("cor_mobile")
    public String corMobile;
    @SerializedName("od_link_id")
    public String odLinkId;
    @SerializedName("delivery_mode")
    public String deliveryMode;
    @SerializedName("poi")
    public String poi;
    @SerializedName("order_num")
    public String orderNum;

    public String city;
    public String batchType; // 批次类型 7表示提货发车,5表示送货发车

    public static OrderInfo objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, OrderInfo.class);
    }

    /**
     * Case-sensitive substring test on the order number and on one side's name, mobile and
     * address: the consignor's when isSender is true, the consignee's otherwise. Empty or null
     * fields are skipped. An empty query matches any order with at least one checked field
     * non-empty, since contains("") is true. A null query throws NullPointerException once a
     * checked field is non-empty. Example: isSender true, corMobile "13900001234", query "0001"
     * gives true; the same call with isSender false ignores corMobile.
     */
    public boolean isMatchQuery(boolean isSender, String query) {
        boolean match_pickup = false;
        boolean match_delivery = false;
        if (isSender) {
            match_pickup = (!TextUtils.isEmpty(orderNum) && orderNum.contains(query))
                    || (!TextUtils.isEmpty(corName) && corName.contains(query))
                    || (!TextUtils.isEmpty(corMobile) && corMobile.contains(query))
                    || (!TextUtils.isEmpty(corAddr) && corAddr.contains(query));
        } else {
            match_delivery = (!TextUtils.isEmpty(orderNum) && orderNum.contains(query))
                    || (!TextUtils.isEmpty(ceeName) && ceeName.contains(query))
                    || (!TextUtils.isEmpty(ceeMobile) && ceeMobile.contains(query))
                    || (!TextUtils.isEmpty(ceeAddr) && ceeAddr.contains(query));
        }
        // Only one of the two flags can be set in a call, so this returns the result of whichever
        // branch ran.
        return match_pickup || match_delivery;
    }
}
