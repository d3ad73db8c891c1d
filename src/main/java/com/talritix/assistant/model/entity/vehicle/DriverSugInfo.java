/*
 * Gson model of a driver suggestion: ids, company, name, phone and corporate type. It has no
 * helpers; only the SerializedName keys tie it to the JSON.
 */
package com.talritix.assistant.model.entity.vehicle;

import com.google.gson.annotations.SerializedName;

public class DriverSugInfo {

    @SerializedName("short_name")
    public String shortName;
    @SerializedName("id")
    public String id;
    @SerializedName("company_id")
    public String companyId;
    @SerializedName("dr_id")
    public String drId;
    @SerializedName("name")
    public String name;
    @SerializedName("tel")
    public String tel;
    @SerializedName("user_corp_type")
    public String userCorpType;
    
}
