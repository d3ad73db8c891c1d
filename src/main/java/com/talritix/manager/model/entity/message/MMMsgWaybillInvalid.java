/*
 * Holds a waybill-invalidation message with the same eight fields and JSON keys as the deletion
 * message. fromJson fills each of them via the inherited optString helper. Getters expose a
 * subset, including the operation time.
 */
package com.talritix.manager.model.entity.message;

import com.talritix.manager.model.entity.base.MMModel;

import org.json.JSONObject;

public class MMMsgWaybillInvalid extends MMModel{

    /**
     * Empty-string defaults mean a getter called before fromJson returns "" instead of null.
     */
    private String manage_user = "";
    private String operate_time = "";
    private String operate_user = "";
    private String order_id = "";
    private String fact_user = "";
    private String alert = "";
    private String order_num = "";
    private String order_status = "";

    public MMMsgWaybillInvalid() {
    }

    /**
     * Overwrites all eight fields on every call and returns this, so the same instance can be
     * re-parsed and chained.
     */
    public MMMsgWaybillInvalid fromJson(JSONObject jobj) {
        manage_user = optString(jobj, "manage_user");
        operate_time = optString(jobj, "operate_time");
        operate_user = optString(jobj, "operate_user");
        order_id = optString(jobj, "order_id");
        fact_user = optString(jobj, "fact_user");
        alert = optString(jobj, "alert");
        order_num = optString(jobj, "order_num");
        order_status = optString(jobj, "order_status");
        return this;
    }

    public String getAlert() {
        return alert;
    }

    public String getFact_user() {
        return fact_user;
    }

    public String getOperate_time() {
        return operate_time;
    }

    public String getOperate_user() {
        return operate_user;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }
}
