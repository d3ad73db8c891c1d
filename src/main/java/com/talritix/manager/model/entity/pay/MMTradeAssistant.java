/*
 * Describes one trade record that objectFromData parses from JSON using the shared Gson instance.
 * Most fields are named in snake_case so they match their JSON keys directly, and every value
 * stays the string it was received as.
 */
package com.talritix.manager.model.entity.pay;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

public class MMTradeAssistant {

    private String alert;
    private String record_id;
    private String trade_state_desc;
    private String trade_money;
    private String trade_time;
    private String trade_type_desc;
    private String trade_way;
    /**
     * The annotation maps the snake_case pay_to_shipper key onto this camelCase field, while the
     * other fields rely on matching names.
     */
    @SerializedName("pay_to_shipper")
    private String payToShipper;

    public static MMTradeAssistant objectFromData(String str) {

        return GsonProvider.get().fromJson(str, MMTradeAssistant.class);
    }

    public String getAlert() {
        return alert;
    }

    public String getRecord_id() {
        return record_id;
    }

    public String getTrade_money() {
        return trade_money;
    }

    public String getTrade_state_desc() {
        return trade_state_desc;
    }

    public String getTrade_time() {
        return trade_time;
    }

    public String getTrade_type_desc() {
        return trade_type_desc;
    }

    public String getTrade_way() {
        return trade_way;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }
}
