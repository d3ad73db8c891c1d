/*
 * Holds one record keyed by carrecord_id: start and destination cities, batch, driver name, start
 * time, transport amount and profit. fromJson copies each value out of a JSON object, and the
 * getters and setters then read or replace them. Every value stays a string exactly as received,
 * so no number or date parsing happens here.
 */
package com.talritix.manager.model.entity;

import android.util.Log;

import com.talritix.manager.model.entity.base.MMModel;

import org.json.JSONObject;

public class MMTruckBill extends MMModel {

    private String carRecordId;
    private String startCity;
    private String toCity;
    private String carBatch;
    private String transPrice; // 运输金额
    private String profit; // 利润
    private String driverName;
    private String startTime;

    /**
     * Each optString call returns "" for a missing key, so after a successful call no field is
     * null. A null json makes the first call throw; the catch below logs it, and every field keeps
     * its earlier value (null on a fresh instance).
     */
    public void fromJson(JSONObject json) {

        try {
            carRecordId = json.optString("carrecord_id");
            startCity = json.optString("start_city");
            toCity = json.optString("to_city");
            carBatch = json.optString("car_batch");
            transPrice = json.optString("trans_price");
            profit = json.optString("profit");
            driverName = json.optString("driver_name");
            startTime = json.optString("start_time");

        } catch (Exception e) {
            Log.e("MMTruckBill", "Json parse error, mmTruckBill info incorrect.");
        }
    }

    public String getCarBatch() {
        return carBatch;
    }

    public String getCarRecordId() {
        return carRecordId;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getProfit() {
        return profit;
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

    public void setCarBatch(String carBatch) {
        this.carBatch = carBatch;
    }

    public void setCarRecordId(String carRecordId) {
        this.carRecordId = carRecordId;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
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
}
