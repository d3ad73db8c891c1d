/*
 * Payload of transit-overrun alerts, which MMMsg picks for code "4". It holds the trip record id,
 * driver, cities, start date, latest arrival date and alert mode. fromJson overwrites every field
 * and returns this.
 */
package com.talritix.manager.model.entity.message;

import com.talritix.manager.model.entity.base.MMModel;

import org.json.JSONObject;

/**
 * 警报
 *
 */
public class MMMsgAlertTransOverrun extends MMModel {

    private String carrecord_id = ""; // 发车记录id
    private String driver = ""; // 车次（司机）
    private String from_city = ""; // 起始城市
    private String to_city = ""; // 结束城市
    /**
     * Dates are kept exactly as the strings received; nothing here parses or checks them.
     */
    private String start_date = ""; // 发车时间
    private String latest_arrive_date = ""; // 最晚到站时间
    private String alert = ""; // 提醒方式

    public MMMsgAlertTransOverrun fromJson(JSONObject jsonObject) {
        this.carrecord_id = optString(jsonObject, "carrecord_id");
        this.driver = optString(jsonObject, "driver");
        this.from_city = optString(jsonObject, "from_city");
        this.to_city = optString(jsonObject, "to_city");
        // The two dates are read independently, so no order between start and latest arrival is
        // enforced.
        this.start_date = optString(jsonObject, "start_date");
        this.latest_arrive_date = optString(jsonObject, "latest_arrive_date");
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

    public String getLatest_arrive_date() {
        return latest_arrive_date;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getTo_city() {
        return to_city;
    }

    /**
     * Setters cover the display fields and the start date; the record id and the latest arrival
     * date come only from fromJson.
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

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public void setTo_city(String to_city) {
        this.to_city = to_city;
    }

}
