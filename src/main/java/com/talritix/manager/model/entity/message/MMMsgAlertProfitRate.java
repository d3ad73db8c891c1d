/*
 * Payload of profit-rate alerts, which MMMsg picks for code "6". It holds the trip record id,
 * driver, cities, actual and threshold profit rates, and the alert mode. fromJson overwrites all
 * of them and returns this.
 */
package com.talritix.manager.model.entity.message;

import com.talritix.manager.model.entity.base.MMModel;

import org.json.JSONObject;

/**
 * 警报
 *
 */
public class MMMsgAlertProfitRate extends MMModel {

    private String carrecord_id = ""; // 发车记录id
    private String driver = ""; // 车次（司机）
    private String from_city = ""; // 起始城市
    private String to_city = ""; // 结束城市
    /**
     * Unlike MMMsgAlertLoadRate, the rates stay as strings, so any comparison with the threshold
     * needs an explicit conversion by the caller.
     */
    private String profit_rate = ""; // 利润率
    private String warn_profit_rate = ""; // 警告利润率
    private String alert = ""; // 提醒方式

    public MMMsgAlertProfitRate fromJson(JSONObject jsonObject) {
        this.carrecord_id = optString(jsonObject, "carrecord_id");
        this.driver = optString(jsonObject, "driver");
        this.from_city = optString(jsonObject, "from_city");
        this.to_city = optString(jsonObject, "to_city");
        // Read as text, so a numeric JSON value keeps whatever string form the helper produces.
        this.profit_rate = optString(jsonObject, "profit_rate");
        this.warn_profit_rate = optString(jsonObject, "warn_profit_rate");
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

    public String getProfit_rate() {
        return profit_rate;
    }

    public String getTo_city() {
        return to_city;
    }

    public String getWarn_profit_rate() {
        return warn_profit_rate;
    }

    /**
     * Only the alert mode, driver and cities can be changed after parsing.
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
