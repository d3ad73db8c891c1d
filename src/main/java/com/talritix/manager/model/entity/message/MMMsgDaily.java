/*
 * Holds a daily summary message with a date, truck count, order count, total price and alert text,
 * all kept as strings. fromJson fills every field from a JSONObject using the optString helper it
 * inherits, and getters expose the values.
 */
package com.talritix.manager.model.entity.message;

import com.talritix.manager.model.entity.base.MMModel;

import org.json.JSONObject;

public class MMMsgDaily extends MMModel{

    /**
     * Every field starts as an empty string, so an instance read before fromJson returns "" rather
     * than null.
     */
    private String date = "";
    private String truck_count = "";
    private String order_count = "";
    private String totalPrice = "";
    private String alert = "";

    public MMMsgDaily() {
    }

    /**
     * Each call overwrites all five fields, then returns this so creation and parsing can be
     * chained.
     */
    public MMMsgDaily fromJson(JSONObject jobj) {
        date = optString(jobj, "date");
        truck_count = optString(jobj, "truck_count");
        totalPrice = optString(jobj, "totalPrice");
        alert = optString(jobj, "alert");
        order_count = optString(jobj, "order_count");
        return this;
    }

    public String getAlert() {
        return alert;
    }

    public String getDate() {
        return date;
    }

    public String getOrder_count() {
        return order_count;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getTruck_count() {
        return truck_count;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setOrder_count(String order_count) {
        this.order_count = order_count;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }
}
