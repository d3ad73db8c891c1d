/*
 * Holds one red packet as offered at payment time, parsed from a JSON object whose keys are mostly
 * snake_case. The constructor sets all eleven fields to empty strings. fromJSON overwrites every
 * one of them, using "" for missing keys, and returns the same instance for chaining.
 */
package com.talritix.manager.model.entity.redpackets;

import com.talritix.manager.model.entity.base.MMModel;

import org.json.JSONObject;

public class MMRedPacketsForPay extends MMModel {
    private String id;
    private String flagCmm;
    private String useRange;
    private String require;
    private String validDesc;
    private String validEndTime;
    private String value;
    private String type;
    private String name;
    private String payPrice;
    private String flagUnusable;

    public MMRedPacketsForPay() {
        id = "";
        flagCmm = "";
        useRange = "";
        require = "";
        validDesc = "";
        validEndTime = "";
        value = "";
        type = "";
        name = "";
        payPrice = "";
        flagUnusable = "";
    }

    public MMRedPacketsForPay fromJSON(JSONObject json) {
        // Keys differ from field names: flag_cmm, use_range, valid_desc, valid_end_time and
        // flag_unusable are snake_case, while id, require, value, type, name and payPrice are read
        // under their own names. Changing a field name does not change the key it reads.
        flagCmm = json.optString("flag_cmm", "");
        useRange = json.optString("use_range", "");
        require = json.optString("require", "");
        validDesc = json.optString("valid_desc", "");
        validEndTime = json.optString("valid_end_time", "");
        value = json.optString("value", "");
        type = json.optString("type", "");
        name = json.optString("name", "");
        id = json.optString("id", "");
        // payPrice is the only camelCase key read in this object.
        payPrice = json.optString("payPrice", "");
        flagUnusable = json.optString("flag_unusable", "");

        return this;
    }

    public String getFlagUnusable() {
        return flagUnusable;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public String getRequire() {
        return require;
    }

    public String getType() {
        return type;
    }

    public String getValidDesc() {
        return validDesc;
    }

    public String getValidEndTime() {
        return validEndTime;
    }

    public String getValue() {
        return value;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
