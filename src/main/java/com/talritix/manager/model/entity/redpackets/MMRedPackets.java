/*
 * Holds one red packet parsed from a JSON object. The no-argument constructor sets every field to
 * an empty string. fromJSON overwrites all seven fields and returns the same instance, so
 * construction and parsing can be chained. Every value is kept as a String, so numeric JSON values
 * arrive in their string form.
 */
package com.talritix.manager.model.entity.redpackets;

import com.talritix.manager.model.entity.base.MMModel;

import org.json.JSONObject;

public class MMRedPackets extends MMModel {
    private String id;
    private String activityTitle;
    private String moneySum;
    private String type;
    private String useConditionDesc;
    private String validEndDateDesc;
    private String validDateDesc;

    public MMRedPackets() {
        id = "";
        activityTitle = "";
        moneySum = "";
        type = "";
        useConditionDesc = "";
        validEndDateDesc = "";
        validDateDesc = "";
    }

    public MMRedPackets fromJSON(JSONObject json) {
        id = json.optString("id", "");
        type = json.optString("type", "");
        activityTitle = json.optString("activityTitle", "");
        // The money amount is read from the "moneyDiscount" key, not from a key named after the
        // field; renaming either side breaks this mapping.
        moneySum = json.optString("moneyDiscount", "");
        useConditionDesc = json.optString("useConditionDesc", "");
        validDateDesc = json.optString("validDateDesc", "");
        validEndDateDesc = json.optString("validEndDateDesc", "");

        return this;
    }

    public String getId() {
        return id;
    }

    public String getMoneySum() {
        return moneySum;
    }

    public String getType() {
        return type;
    }

    public String getUseConditionDesc() {
        return useConditionDesc;
    }

    public String getValidDateDesc() {
        return validDateDesc;
    }

    public String getValidEndDateDesc() {
        return validEndDateDesc;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }
}
