/*
 * Holds customer-service contact data: a flag for showing the gold consultant, the service phone,
 * and the consultant's phone, name and avatar URL.
 */
package com.talritix.manager.model.entity;

import android.text.TextUtils;

import org.json.JSONObject;

public class MMCustomerServiceInfo {

    public String isShowGold = "0";
    public String customerSrvTel = "";
    public String goldConsultantTel = "";
    public String name = "";
    public String avatarUrl = "";

    /**
     * Without "goldConsultant", goldConsultantTel falls back to customerSrvTel,
     * and name and avatarUrl are set to empty strings.
     */
    public void fromJson(JSONObject json) {
        try {
            // isShowGold starts as "0" but becomes "" when the key is missing, because optString
            // replaces the default. Any exception, such as one caused by a null json, is swallowed
            // and leaves the remaining fields unchanged.
            this.isShowGold = json.optString("isShowGold");
            this.customerSrvTel = json.optString("customerSrvTel");
            // 金牌顾问没有电话时使用客服电话
            JSONObject gold = json.optJSONObject("goldConsultant");
            // Replacing a missing section with an empty object lets the lookups below run without
            // null checks and return empty strings.
            if (gold == null) gold = new JSONObject();
            // For example, with telephone "" or absent and customerSrvTel "123", goldConsultantTel
            // becomes "123". A non-empty telephone is used as is.
            this.goldConsultantTel = TextUtils.isEmpty(gold.optString("telephone", ""))? json.optString("customerSrvTel") : gold.optString("telephone", "");
            this.name = gold.optString("name");
            this.avatarUrl = gold.optString("avatarUrl");
        }catch (Exception e){

        }
    }
}
