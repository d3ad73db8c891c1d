/*
 * Holds one bank's name, read from the JSON key "name" through MMModel's optString; the name
 * starts as an empty string.
 */
package com.talritix.manager.model.entity;

import com.talritix.manager.model.entity.base.MMModel;

import org.json.JSONObject;

/**
 * 银行信息（银行列表的一项）
 */
public class MMBankInfo extends MMModel {

    private String name = ""; // 银行名称

    public void fromJson(JSONObject json) {
        this.name = optString(json, "name");
    }

    public String getName() {
        return name;
    }
}
