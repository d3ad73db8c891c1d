/*
 * Parses an order-detail response into a data list of DataBean records plus paging totals. The
 * totals type is taken from ShipperOrderListInfo, so a change to its fields affects both
 * responses. Unlike the list response, each side's address info here is a plain string rather than
 * a nested object, and goods fields are single strings, not lists.
 */
package com.talritix.assistant.model.entity.shipper;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ShipperOrderDetailInfo {

    @SerializedName("data")
    public List<DataBean> data;
    @SerializedName("total_info")
    public ShipperOrderListInfo.TotalInfoBean totalInfo;

    public ShipperOrderDetailInfo() {
    }

    public static ShipperOrderDetailInfo objectFromData(String str) {
        return GsonProvider.getGson().fromJson(str, ShipperOrderDetailInfo.class);
    }

    /**
     * Does not implement Serializable, unlike ShipperOrderListInfo.DataBean, so Java serialization
     * of an instance throws NotSerializableException.
     */
    public static class DataBean {
        @SerializedName("order_log_list")
        public ArrayList<OrderLogListBean> orderLogList;
        @SerializedName("g_num")
        public String gNum;
        @SerializedName("number")
        public String number;
        //运单的总运费
        @SerializedName("total_price")
        public String totalPrice = "";
        /**
         * Only totalPrice has an initial value; every other reference field stays null when its
         * key is missing.
         */
        @SerializedName("totalCosts")
        public String totalCosts;
        /**
         * Held as an int, so a missing key reads as 0, and a non-numeric value makes the whole
         * parse fail.
         */
        @SerializedName("reservationId")
        public int reservationId;
        //代收货款
        @SerializedName("co_delivery")
        public String coDelivery;
        //保价
        @SerializedName("declared_value")
        public String declaredValue;
        //提货状质：未提货，已提货
        @SerializedName("co_pickup_disp")
        public String coPickupDisp;
        @SerializedName("co_freight_f")
        public String coFreightF;
        //支付方式：
        @SerializedName("transport_mode")
        public String transportMode;
        //起运部门
        @SerializedName("companyName")
        public String companyName;
        //发货人name
        @SerializedName("cor_name")
        public String corName;
        //发货人 address_detail
        @SerializedName("cor_addr_remark")
        public String corAddressRemark;
        //发货人 address
        @SerializedName("cor_addr_info")
        public String corAddrInfo;
        //发货人手机号
        @SerializedName("cor_mobile")
        public String corMobile;
        // (收货人name
        @SerializedName("cee_name")
        public String ceeName;
        //收货人address_detail
        @SerializedName("cee_addr_remark")
        public String ceeAddressRemark;
        //收货人address
        @SerializedName("cee_addr_info")
        public String ceeAddrInfo;
        //收货人手机号
        @SerializedName("cee_mobile")
        public String ceeMobile;
        //货物状态
        @SerializedName("state")
        public String state;
        //回单数
        @SerializedName("receipt_n")
        public String receiptN;
        /**
         * freight_s is mapped to a boolean, which is false when the key is absent.
         */
        @SerializedName("freight_s")
        public boolean freightStatus;
        //创建时间
        @SerializedName("createTime")
        public String createTime;
        @SerializedName("truck_history_trace_url")
        public String truckHistoryTraceUrl;
        //收货人 Info
        @SerializedName("consigneeInfo")
        public String consigneeInfo;
        @SerializedName("consignorInfo")
        public String consignorInfo;
        @SerializedName("goodsInfo")
        public String goodsInfo;
        @SerializedName("g_pkg")
        public String gPkg;
        @SerializedName("delivery_mode_disp")
        public String deliveryModeDisp;


        @SerializedName("g_volume")
        public String gVolume;


        @SerializedName("g_weight")
        public String gWeight;

        /**
         * Read as a list of strings; it is null, not an empty list, when the key is absent.
         */
        @SerializedName("additionalService")
        public List<String> additionalService;
        @SerializedName("g_name")
        public String gName;

        /**
         * Parses a single DataBean from JSON on its own, without the wrapping data and total_info
         * keys.
         */
        public static DataBean objectFromData(String str) {
            return GsonProvider.getGson().fromJson(str, DataBean.class);
        }
    }
}
