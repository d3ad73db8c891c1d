/*
 * Payload of load-rate alerts, which MMMsg picks for code "5". It holds the trip record id,
 * driver, the two cities, the actual and threshold load rates, and the alert mode. fromJson
 * overwrites every field from one JSON object and returns this.
 */
package com.talritix.manager.model.entity.message;

import com.talritix.manager.model.entity.base.MMModel;

import org.json.JSONObject;

/**
 * 警报
 *
 */
public class MMMsgAlertLoadRate extends MMModel {

    private String carrecord_id = ""; // 发车记录id
    private String driver = ""; // 车次（司机）
    private String from_city = ""; // 起始城市
    private String to_city = ""; // 结束城市
    /**
     * Unlike the other fields, the two rates are Double. After fromJson they hold whatever
     * optDouble gave, which is NaN for a missing or non-numeric key, so the 0.00 defaults only
     * hold before parsing.
     */
    private Double load_rate = 0.00; // 车辆载重
    private Double warn_load_rate = 0.00; // 警告车辆载重
    private String alert = ""; // 提醒方式

    public MMMsgAlertLoadRate fromJson(JSONObject jsonObject) {
        this.carrecord_id = optString(jsonObject, "carrecord_id");
        this.driver = optString(jsonObject, "driver");
        this.from_city = optString(jsonObject, "from_city");
        this.to_city = optString(jsonObject, "to_city");
        // For example, {"load_rate": 0.85} gives 0.85, while a missing key gives NaN.
        this.load_rate = jsonObject.optDouble("load_rate");
        this.warn_load_rate = jsonObject.optDouble("warn_load_rate");
        this.alert = optString(jsonObject, "alert");

        return this;
    }

    public String getAlert() {
        return alert;
    }

    public String getCarrecord_id() {
        return carrecord_id;
    }

    public String getDriver() {
        return driver;
    }

    public String getFrom_city() {
        return from_city;
    }

    public Double getLoad_rate() {
        return load_rate;
    }

    public String getTo_city() {
        return to_city;
    }

    public Double getWarn_load_rate() {
        return warn_load_rate;
    }

    /**
     * Setters cover only the alert mode and the display text; the record id and both rates can
     * only come from fromJson.
     */
    public void setAlert(String alert) {
        this.alert = alert;
    }

    public void setDriver(String driver) {
        this.driver = driver;
    }

    public void setFrom_city(String from_city) {
        this.from_city = from_city;
    }

    public void setTo_city(String to_city) {
        this.to_city = to_city;
    }
}
