/*
 * Holds thirteen notification switches as strings that default to "0". fromJson reads each switch
 * from a JSONObject, and toJsonObject writes all thirteen back as a Gson JsonObject under the same
 * keys, so the settings can be read, changed through the public fields and sent back.
 */
package com.talritix.manager.model.entity.message;

import com.talritix.manager.model.entity.base.MMModel;
import com.google.gson.JsonObject;

import org.json.JSONObject;

public class MMSettingsNotify extends MMModel {
    /**
     * The values are kept as the strings received, and "0" is also the fallback for any key
     * missing on input.
     */
    public String order_delete          = "0";
    public String order_modify          = "0";
    public String order_reprint          = "0";
    public String dailyreport           = "0";
    public String trans_overrun         = "0";
    public String stock_overrun         = "0";
    public String profit_rate           = "0";
    public String load_rate             = "0";
    public String shunting_price        = "0";
    public String shunting_certification= "0";
    public String order_accept          = "0";
    public String order_audit           = "0";
    public String order_invalid         = "0";

    public MMSettingsNotify() {
    }

    /**
     * Every key falls back to "0", so a partial object still sets all thirteen fields; jobj itself
     * must be non-null.
     */
    public MMSettingsNotify fromJson(JSONObject jobj) {
        order_delete          = jobj.optString("order_delete", "0");
        order_modify          = jobj.optString("order_modify", "0");
        order_audit           = jobj.optString("order_audit", "0");
        order_reprint          = jobj.optString("order_reprint", "0");
        dailyreport           = jobj.optString("dailyreport", "0");
        trans_overrun         = jobj.optString("trans_overrun", "0");
        stock_overrun         = jobj.optString("stock_overrun", "0");
        profit_rate           = jobj.optString("profit_rate", "0");
        load_rate             = jobj.optString("load_rate", "0");
        shunting_price        = jobj.optString("shunting_price", "0");
        shunting_certification= jobj.optString("shunting_certification", "0");
        order_accept          = jobj.optString("order_accept", "0");
        order_invalid         = jobj.optString("order_invalid", "0");
        return this;
    }

    /**
     * Writes all thirteen fields as JSON strings. For example, input {"order_delete":"1"} comes
     * back with order_delete "1" and the other twelve keys as "0", so keys missing on input
     * reappear on output.
     */
    public JsonObject toJsonObject() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("order_delete", order_delete);
        jsonObject.addProperty("order_modify", order_modify);
        jsonObject.addProperty("order_audit",  order_audit);
        jsonObject.addProperty("order_reprint", order_reprint);
        jsonObject.addProperty("dailyreport",  dailyreport);
        jsonObject.addProperty("trans_overrun",  trans_overrun);
        jsonObject.addProperty("stock_overrun",  stock_overrun);
        jsonObject.addProperty("profit_rate",  profit_rate);
        jsonObject.addProperty("load_rate",  load_rate);
        jsonObject.addProperty("shunting_price",  shunting_price);
        jsonObject.addProperty("shunting_certification",  shunting_certification);
        jsonObject.addProperty("order_accept",  order_accept);
        jsonObject.addProperty("order_invalid",  order_invalid);
        return jsonObject;
    }
}
