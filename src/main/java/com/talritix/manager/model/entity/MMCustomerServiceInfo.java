package com.talritix.manager.model.entity;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * Customer service contact details. fromJson fails silently, keeping whatever it had assigned
 * before the exception.
 */
public class MMCustomerServiceInfo {

    public String isShowGold = "0";
    public String customerSrvTel = "";
    public String goldConsultantTel = "";
    public String name = "";
    public String avatarUrl = "";

    /**
     * Without "goldConsultant", getJSONObject throws after both tel fields are set.
     * goldConsultantTel, name and avatarUrl then keep their prior values.
     */
    public void fromJson(JSONObject json) {
        try {
            this.isShowGold = json.optString("isShowGold");
            this.customerSrvTel = json.optString("customerSrvTel");
            // 金牌顾问没有电话时使用客服电话
            this.goldConsultantTel = TextUtils.isEmpty(json.getJSONObject("goldConsultant").optString("telephone", ""))? json.optString("customerSrvTel") : json.getJSONObject("goldConsultant").optString("telephone", "");
            this.name = json.getJSONObject("goldConsultant").optString("name");
            this.avatarUrl = json.getJSONObject("goldConsultant").optString("avatarUrl");
        }catch (Exception e){

        }
    }
}
