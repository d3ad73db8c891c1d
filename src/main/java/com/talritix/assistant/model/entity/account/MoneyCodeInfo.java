/*
 * Gson-mapped payment code info: a withdrawal description, company and staff names, and two URLs.
 * It is parsed with the shared GsonProvider.
 */
package com.talritix.assistant.model.entity.account;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

public class MoneyCodeInfo {

    /**
     * Only this key is snake_case; the other four are camelCase in the JSON and must match
     * exactly.
     */
    @SerializedName("withdraw_desc")
    public String withdrawDesc;
    @SerializedName("companyName")
    public String companyName;
    @SerializedName("staffName")
    public String staffName;
    @SerializedName("webUrl")
    public String webUrl;
    @SerializedName("moneyUrl")
    public String moneyUrl;


    public static MoneyCodeInfo objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, MoneyCodeInfo.class);
    }

}
