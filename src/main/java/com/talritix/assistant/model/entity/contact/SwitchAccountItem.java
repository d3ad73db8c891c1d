package com.talritix.assistant.model.entity.contact;

import com.google.gson.annotations.SerializedName;

/**
 * One account the user can switch to: the account itself, its company and its kind.
 */
public class SwitchAccountItem {

    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("telephone")
    public String telephone;
    @SerializedName("company_name")
    public String companyName;
    @SerializedName("type")
    public String type;
    @SerializedName("sup_id")
    public String supId;
}
