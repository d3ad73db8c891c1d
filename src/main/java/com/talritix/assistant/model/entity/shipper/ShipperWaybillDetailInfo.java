/*
 * Parses a waybill-detail response into a data list of DataBean records plus paging totals whose
 * type comes from ShipperWaybillListInfo. The record keys overlap with the order-detail response.
 * Here, though, addresses arrive as flat cor_addr and cee_addr strings, the company as com_id and
 * com_name, and attached images as a list of ImageBean.
 */
package com.talritix.assistant.model.entity.shipper;

import assistant.common.util.gson.GsonProvider;

import com.talritix.assistant.model.entity.common.ImageBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ShipperWaybillDetailInfo {

    @SerializedName("data")
    public List<DataBean> data;
    @SerializedName("total_info")
    public ShipperWaybillListInfo.TotalInfoBean totalInfo;

    public ShipperWaybillDetailInfo() {
    }

    public static ShipperWaybillDetailInfo objectFromData(String str) {
        return GsonProvider.getGson().fromJson(str, ShipperWaybillDetailInfo.class);
    }

    /**
     * Does not implement Serializable, so Java serialization of an instance throws
     * NotSerializableException.
     */
    public static class DataBean {
        /**
         * Among the fields, only totalPrice has an initial value; other strings stay null when
         * their key is absent.
         */
        @SerializedName("co_freight_f")
        public String coFreightF;
        //发货人手机号
        @SerializedName("cor_mobile")
        public String corMobile;
        //(收货人name
        @SerializedName("cee_name")
        public String ceeName;
        @SerializedName("order_st")
        public String orderSt;
        @SerializedName("order_num")
        public String orderNum;
        //发货人name
        @SerializedName("cor_name")
        public String corName;
        //回单数
        @SerializedName("receipt_n")
        public String receiptN;
        /**
         * freight_s maps to a boolean, so a missing key reads as false.
         */
        @SerializedName("freight_s")
        public boolean freightStatus;
        @SerializedName("com_name")
        public String comName;
        //收货人手机号
        @SerializedName("cee_mobile")
        public String ceeMobile;
        //合计运费
        @SerializedName("total_price")
        public String totalPrice = "";
        @SerializedName("cee_addr")
        public String ceeAddr;
        /**
         * billing_date and billing_day are separate string keys; neither is parsed into a date
         * type.
         */
        @SerializedName("billing_date")
        public String billingDate;
        @SerializedName("billing_day")
        public String billingDay;
        //支付方式：
        @SerializedName("transport_mode")
        public String transportMode;
        @SerializedName("g_name")
        public String gName;
        @SerializedName("g_pkg")
        public String gPkg;
        /**
         * Null when od_imgs is absent; otherwise holds one ImageBean per array element.
         */
        @SerializedName("od_imgs")
        public ArrayList<ImageBean> odImgs;
        //保价
        @SerializedName("declared_value")
        public String declaredValue;
        @SerializedName("delivery_mode_disp")
        public String deliveryModeDisp;
        @SerializedName("delivery_mode")
        public String deliveryMode;
        @SerializedName("cor_addr")
        public String corAddr;
        //代收货款
        @SerializedName("co_delivery")
        public String coDelivery;
        @SerializedName("g_volume")
        public String gVolume;
        @SerializedName("truck_history_trace_url")
        public String truckHistoryTraceUrl;


        @SerializedName("g_weight")
        public String gWeight;
        //提货状质：未提货，已提货
        @SerializedName("co_pickup_disp")
        public String coPickupDisp;
        @SerializedName("com_id")
        public String comId;


        @SerializedName("g_n")
        public String gN;

        @SerializedName("consigneeInfo")
        public String consigneeInfo;
        @SerializedName("consignorInfo")
        public String consignorInfo;
        @SerializedName("goodsInfo")
        public String goodsInfo;
        /**
         * Log entries use OrderLogListBean, the same type as the order-detail record, so both
         * responses share its field mapping.
         */
        @SerializedName("order_log_list")
        public ArrayList<OrderLogListBean> orderLogList;

        /**
         * Parses one record alone, without the data and total_info wrapper.
         */
        public static DataBean objectFromData(String str) {
            return GsonProvider.getGson().fromJson(str, DataBean.class);
        }
    }
}
