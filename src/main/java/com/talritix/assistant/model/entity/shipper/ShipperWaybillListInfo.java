/*
 * Gson-mapped model of a shipper's waybill list: rows of waybill data under "data" and a summary
 * count under "total_info". Each of the three types has a static objectFromData that parses a JSON
 * string with the shared Gson instance from GsonProvider, filling fields by their @SerializedName
 * keys. Keys missing from the JSON leave fields at Java defaults: null for strings, false for
 * booleans, 0 for ints. Almost every row value, including prices, weight, volume and counts, is
 * held as a string, so callers have to parse numbers themselves.
 */
package com.talritix.assistant.model.entity.shipper;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ShipperWaybillListInfo {

    /**
     * Stays null when the response has no "data" key.
     */
    @SerializedName("data")
    public ArrayList<DataBean> data;
    @SerializedName("total_info")
    public TotalInfoBean totalInfo;

    /**
     * Gson's fromJson returns null for a null or empty string, so callers must check for null
     * before use.
     */
    public static ShipperWaybillListInfo objectFromData(String str) {
        return GsonProvider.getGson().fromJson(str, ShipperWaybillListInfo.class);
    }

    public static class DataBean {
        @SerializedName("pay_mode_disp")
        public String payModeDisp;
        @SerializedName("sign_st")
        public String signSt;
        @SerializedName("group_id")
        public String groupId;
        @SerializedName("start")
        public String start;
        @SerializedName("delivery_mode_disp")
        public String deliveryModeDisp;
        @SerializedName("cor_mobile")
        public String corMobile;
        @SerializedName("receipt_n")
        public String receiptN;
        /**
         * The only boolean in a row; it reads false when "freight_s" is absent.
         */
        @SerializedName("freight_s")
        public boolean freightStatus;
        @SerializedName("cor_id")
        public String corId;
        @SerializedName("prev_com_id")
        public String prevComId;
        @SerializedName("arr")
        public String arr;
        @SerializedName("next_od_link_id")
        public String nextOdLinkId;
        @SerializedName("total_price")
        public String totalPrice;
        @SerializedName("point_profit")
        public String pointProfit;
        @SerializedName("billing_date")
        public String billingDate;
        @SerializedName("weight")
        public String weight;
        @SerializedName("co_delivery")
        public String coDelivery;
        @SerializedName("co_delivery_f")
        public String coDeliveryF;
        @SerializedName("remark")
        public String remark;
        @SerializedName("cee_id")
        public String ceeId;
        @SerializedName("next_com_id")
        public String nextComId;
        @SerializedName("com_id")
        public String comId;
        @SerializedName("cee_mobile")
        public String ceeMobile;
        @SerializedName("order_st")
        public String orderSt;
        @SerializedName("num")
        public String num;
        @SerializedName("cor_addr")
        public String corAddr;
        @SerializedName("receipt_cat_disp")
        public String receiptCatDisp;
        @SerializedName("od_link_id")
        public String odLinkId;
        @SerializedName("volume")
        public String volume;
        @SerializedName("cee_name")
        public String ceeName;
        @SerializedName("od_basic_id")
        public String odBasicId;
        @SerializedName("cor_name")
        public String corName;
        @SerializedName("declared_value")
        public String declaredValue;
        @SerializedName("rt_type")
        public String rtType;
        /**
         * Mapped from "co_freight_f", a different key from "co_delivery_f" (coDeliveryF) and
         * "co_delivery_fee" (coDeliveryFee), so all three are read independently.
         */
        @SerializedName("co_freight_f")
        public String coFreightFee;
        @SerializedName("od_id")
        public String odId;
        @SerializedName("order_num")
        public String orderNum;
        @SerializedName("co_delivery_fee")
        public String coDeliveryFee;

        public static DataBean objectFromData(String str) {
            return GsonProvider.getGson().fromJson(str, DataBean.class);
        }
    }

    public static class TotalInfoBean {
        /**
         * Stays 0 when "count" is missing.
         */
        @SerializedName("count")
        public int count;

        public static TotalInfoBean objectFromData(String str) {
            return GsonProvider.getGson().fromJson(str, TotalInfoBean.class);
        }
    }
}
