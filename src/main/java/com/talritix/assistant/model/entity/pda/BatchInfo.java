/*
 * Gson mapping of one transport batch: identifiers, driver, load totals, fees, route stops, and
 * per-batch button and finance display data. Many string fields start as "" so they stay non-null
 * when the response omits them. combineRouteAndFee merges the fee fields of bsc_ext_fee into
 * matching route stops, and getStatus turns batch_st into a label. The three isShow flags are
 * plain state for callers and are all false after construction.
 */
package com.talritix.assistant.model.entity.pda;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class BatchInfo implements Serializable {
    /**
     * Parses with the caller's Gson instance, so any naming policy or type adapters registered on
     * it apply here too.
     */
    public static BatchInfo objectFromData(String str, Gson gson) {
        return gson.fromJson(str, BatchInfo.class);
    }

    @SerializedName("route_text")
    public String routeText;

    @SerializedName("b_tr_basic_id")
    public String bTrBasicId = "";
    @SerializedName("b_basic_id")
    public String bBasicId = "";
    @SerializedName("b_link_id")
    public String bLinkId = "";
    @SerializedName("car_batch")
    public String carBatch = "";
    @SerializedName("b_tr_num")
    public String trNum = "";
    @SerializedName("b_tr_num_ext")
    public String trNumExt = "";
    @SerializedName("bsc_flag")
    public String bscFlag = "";
    @SerializedName("bsc_flag_text")
    public String bscFlagText = "";
    @SerializedName("blk_flag")
    public String blkFlag = "";
    @SerializedName("blk_flag_text")
    public String blkFlagText = "";
    @SerializedName("tr_length")
    public String trLen = "";
    @SerializedName("b_arr_f_total")
    public String bArrFTotal = "";
    @SerializedName("b_tr_trans_f")
    public String transF = "";
    @SerializedName("b_tr_f_total")
    public String bTrFTotal = "";
    @SerializedName("b_dr_phone")
    public String drTel = "";
    @SerializedName("b_dr_name")
    public String drName;
    @SerializedName("b_tr_load_n_s")
    public String loadNum;
    @SerializedName("b_tr_load_v_s")
    public String loadVolume;
    @SerializedName("b_tr_load_w_s")
    public String loadWeight;
    @SerializedName("b_tr_unload_n_s")
    public String unloadNum;
    @SerializedName("b_tr_order_count")
    public String orderCount;
    @SerializedName("b_tr_number_s")
    public String totalNum;
    // 批次网点id
    @SerializedName("batch_point_id")
    public String batchPointId = "";
    // 批次网点
    @SerializedName("batch_point_id_disp")
    public String batchPoint = "";
    @SerializedName("truck_t")
    public String truckTime = "";
    @SerializedName("b_arr_f")
    public String bArrF = "";
    @SerializedName("b_remark")
    public String remark = "";
    /**
     * route and bscExtFee both hold NetPointInfo items and start empty. combineRouteAndFee relies
     * on equal entries appearing in both lists.
     */
    @SerializedName("b_route")
    public ArrayList<ScanVehicleData.NetPointInfo> route = new ArrayList<>();
    @SerializedName("bsc_ext_fee")
    public ArrayList<ScanVehicleData.NetPointInfo> bscExtFee = new ArrayList<>();
    @SerializedName("batch_st")
    public String batchSt; // 批次状态
    @SerializedName("batch_st_disp")
    public String batchStDisp;
    @SerializedName("company_id")
    public String companyId;
    @SerializedName("delivery_truck_t")
    public String deliveryTruckT;
    @SerializedName("delivery_batch")
    public String deliveryBatch;

    @SerializedName("src_city")
    public String startCity;
    @SerializedName("dst_city")
    public String toCity;
    @SerializedName("app_car_batch")
    public String appCarBatch;
    @SerializedName("tr_type")
    public String trType;
    @SerializedName("app_settle_status")
    public String appSettleStatus;
    @SerializedName("app_fare_type")
    public String appFareType;
    @SerializedName("app_total_f")
    public String appTotalF;
    @SerializedName("app_total_f_todo")
    public String appTotalToDo;
    @SerializedName("create_time")
    public String createTime;
    @SerializedName("b_billing_f")
    public String bBillingF;
    @SerializedName("b_receipt_f")
    public String bReceiptF;

    public ArrayList<String> ids = new ArrayList<>();

    @SerializedName("buttons")
    public ButtonInfo buttons;
    /**
     * Starts as an empty FinanceDisp, so callers get an object when the key is absent. Its
     * DispInfo members stay null until filled.
     */
    @SerializedName("finance_disp")
    public FinanceDisp financeDisp = new FinanceDisp();

    public boolean isShowModify;
    public boolean isShowCancel;
    public boolean isShowFinish;

    /**
     * Gson builds the object through this no-arg constructor, so the field initializers above also
     * apply to parsed instances.
     */
    public BatchInfo() {
        isShowModify = false;
        isShowCancel = false;
        isShowFinish = false;
    }

    // 合并 route bsc_ext_fee
    public ArrayList<ScanVehicleData.NetPointInfo> combineRouteAndFee() {
        // The returned list is new, but addAll copies references. The fee values set below are
        // therefore written into the same NetPointInfo objects that this.route holds.
        ArrayList<ScanVehicleData.NetPointInfo> route = new ArrayList<>();

        if (this.route != null) {
            route.addAll(this.route);
        }

        if (this.bscExtFee != null) {
            for (ScanVehicleData.NetPointInfo item : this.bscExtFee) {
                // indexOf finds the first route entry that NetPointInfo's equals treats as equal.
                // For route [A, B] and a fee item equal to B, B receives that item's five fee
                // values. Fee items with no equal route entry are dropped, not appended.
                int position = route.indexOf(item);
                if (position >= 0 && position < route.size()) {
                    ScanVehicleData.NetPointInfo matchEntity = route.get(position);
                    matchEntity.arrFee = item.arrFee;
                    matchEntity.billingFee = item.billingFee;
                    matchEntity.fuelCardFee = item.fuelCardFee;
                    matchEntity.rcpFee = item.rcpFee;
                    matchEntity.insurFee = item.insurFee;
                }
            }
        }

        return route;
    }

    // 得到批次的中文状态
    public String getStatus(){
        // Only "10" and "30" have their own labels. Every other value returns "未送货", including
        // null, since TextUtils.equals accepts null.
        if (TextUtils.equals("10", batchSt)){
            return "送货中";
        } else if (TextUtils.equals("30", batchSt)){
            return "已完成";
        }

        return "未送货";
    }

    /**
     * Fee display entries keyed by the b_*_f names. Each DispInfo holds the entered amount in
     * settleAmT and is null when its key is missing.
     */
    public static class FinanceDisp implements Serializable {
        @SerializedName("b_arr_f")
        public DispInfo bArrF;
        @SerializedName("b_billing_f")
        public DispInfo bBillingF;
        @SerializedName("b_shuttle_f")
        public DispInfo bShuttleF;
        @SerializedName("b_pickup_f")
        public DispInfo bPickupF;
        @SerializedName("b_receipt_f")
        public DispInfo bReceiptF;
        @SerializedName("b_delivery_f")
        public DispInfo bDeliveryF;
    }

    public static class DispInfo implements Serializable {
        // 填写的费用
        @SerializedName("settle_am_t")
        public String settleAmT;
    }

    /**
     * Each ButtonDetailInfo is null when its key is missing from the response, and only its title
     * is mapped.
     */
    public static class ButtonInfo implements Serializable {

        @SerializedName("depart")
        public ButtonDetailInfo depart;
        @SerializedName("arrival")
        public ButtonDetailInfo arrival;
        @SerializedName("unload")
        public ButtonDetailInfo unload;
        @SerializedName("modify_tr_batch")
        public ButtonDetailInfo modifyTrBatch;
        @SerializedName("depart_msg")
        public ButtonDetailInfo departMsg;
        @SerializedName("arrival_msg")
        public ButtonDetailInfo arrivalMsg;

        public static class ButtonDetailInfo implements Serializable {
            @SerializedName("title")
            public String title;
        }
    }
}
