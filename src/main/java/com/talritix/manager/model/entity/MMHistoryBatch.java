/*
 * Holds one past vehicle batch with its route, freight amounts and payment flags. fromJson first
 * combines the top-level JSON with its nested batch_info and current_carrecord_info objects
 * through the inherited mergeObj, then reads every field from the combined object. Amounts stay as
 * text, while the flags and the arrival marker are integers.
 */
package com.talritix.manager.model.entity;

import android.util.Log;

import com.talritix.manager.model.entity.base.MMModel;

import org.json.JSONObject;

public class MMHistoryBatch extends MMModel{

    private String carBatch;
    private String toCity;
    private String startCity;
    private String transPrice;
    private String xianfu;
    private String huifu;
    private String daofu;
    private String zongyunfei;
    private String alreadyStart;
    private String startTime;
    private String weijieyunfei;
    private String carRecordId;

    /**
     * Payment flags for the arrival, billing and receipt portions, each 0 when its key is absent.
     */
    private int daofuFlag;
    private int xianfuFlag;
    private int huifuFlag;
    private int current_arrival_flag; //是否提交了当前车次的到达


    public MMHistoryBatch() {
    }


    public void fromJson(JSONObject itemJson) {

        try {
            // optJSONObject returns null when either nested key is absent or holds something other
            // than an object.
            JSONObject batchInfoJson = itemJson.optJSONObject("batch_info");
            JSONObject carrecordInfo = itemJson.optJSONObject("current_carrecord_info");

            // Both merges run before any read, so every key below is looked up in the merged
            // result rather than in the raw response.
            itemJson = mergeObj(itemJson, batchInfoJson);
            itemJson = mergeObj(itemJson, carrecordInfo);

            carRecordId = itemJson.optString("car_record_id");
            startCity = itemJson.optString("start_city");
            toCity = itemJson.optString("to_city");
            carBatch = itemJson.optString("batch_num");
            transPrice = itemJson.optString("driver_totalfreightprice");
            // Key mapping: driver_pay_billing fills xianfu, driver_pay_arrival fills daofu,
            // driver_pay_receipt fills huifu and total_order_price fills zongyunfei; batch_num
            // fills carBatch.
            xianfu = itemJson.optString("driver_pay_billing");
            daofu = itemJson.optString("driver_pay_arrival");
            huifu = itemJson.optString("driver_pay_receipt");
            zongyunfei = itemJson.optString("total_order_price");
            alreadyStart = itemJson.optString("current_arrival");
            startTime = itemJson.optString("current_arrival_time");
            weijieyunfei = itemJson.optString("driver_pay_receipt");

            // optInt yields 0 for a missing or non-numeric flag.
            daofuFlag = itemJson.optInt("driver_pay_arrival_flag");
            xianfuFlag = itemJson.optInt("driver_pay_billing_flag");
            huifuFlag = itemJson.optInt("driver_pay_receipt_flag");
            current_arrival_flag = itemJson.optInt("current_arrival_flag");

        } catch (Exception e) {
            // An exception stops parsing where it occurred: fields already set keep their new
            // values, later ones keep their previous values (null or 0 on a new object), and only
            // this log line records it.
            Log.e("MMTruckBill", "Json parse error, mmTruckBill info incorrect.");
        }
    }

    public String getAlreadyStart() {
        return alreadyStart;
    }

    public String getCarBatch() {
        return carBatch;
    }

    public String getCarRecordId() {
        return carRecordId;
    }

    public int getCurrent_arrival_flag() {
        return current_arrival_flag;
    }

    public String getDaofu() {
        return daofu;
    }

    public int getDaofuFlag() {
        return daofuFlag;
    }

    public String getHuifu() {
        return huifu;
    }

    public int getHuifuFlag() {
        return huifuFlag;
    }

    public String getStartCity() {
        return startCity;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getToCity() {
        return toCity;
    }

    public String getTransPrice() {
        return transPrice;
    }

    public String getXianfu() {
        return xianfu;
    }

    public int getXianfuFlag() {
        return xianfuFlag;
    }

    public String getZongyunfei() {
        return zongyunfei;
    }

    public void setCarBatch(String carBatch) {
        this.carBatch = carBatch;
    }

    public void setCarRecordId(String carRecordId) {
        this.carRecordId = carRecordId;
    }

    public void setDaofu(String daofu) {
        this.daofu = daofu;
    }

    public void setHuifu(String huifu) {
        this.huifu = huifu;
    }

    public void setStartCity(String startCity) {
        this.startCity = startCity;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setToCity(String toCity) {
        this.toCity = toCity;
    }

    public void setTransPrice(String transPrice) {
        this.transPrice = transPrice;
    }

    public void setXianfu(String xianfu) {
        this.xianfu = xianfu;
    }
}
