/*
 * Holds a waybill reprint message: the order number and id, the print count, the current print
 * time and operator, and the previous print time and operator. fromJson copies all seven values
 * from a JSONObject, and getters expose them.
 */
package com.talritix.manager.model.entity.message;

import com.talritix.manager.model.entity.base.MMModel;

import org.json.JSONObject;

public class MMMsgWaybillPrintRepeat extends MMModel {
    private String order_num = "";
    /**
     * The print count stays a string as received; callers must parse it themselves to compare or
     * add.
     */
    private String print_count = "";
    private String print_time = "";
    private String order_id = "";
    private String fact_user = "";
    private String last_print_time = "";
    private String last_fact_user = "";


    public MMMsgWaybillPrintRepeat() {
    }

    /**
     * Each key falls back to "" when missing. There is no null check, so jobj must be non-null.
     * All seven fields are replaced, and the method returns this.
     */
    public MMMsgWaybillPrintRepeat fromJson(JSONObject jobj) {
        order_num       = jobj.optString("order_num", "");
        print_count     = jobj.optString("print_count", "");
        print_time      = jobj.optString("print_time", "");
        order_id        = jobj.optString("order_id", "");
        fact_user       = jobj.optString("fact_user", "");
        last_print_time = jobj.optString("last_print_time", "");
        last_fact_user  = jobj.optString("last_fact_user", "");
        return this;
    }

    public String getFact_user() {
        return fact_user;
    }

    public String getLast_fact_user() {
        return last_fact_user;
    }

    public String getLast_print_time() {
        return last_print_time;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_num() {
        return order_num;
    }

    public String getPrint_count() {
        return print_count;
    }

    public String getPrint_time() {
        return print_time;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }
}
