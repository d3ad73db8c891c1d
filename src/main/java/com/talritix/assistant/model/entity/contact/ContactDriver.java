/*
 * Every field is a String filled by Gson from the matching key. Dates, levels and status codes
 * therefore arrive unparsed, and a missing key leaves its field null.
 */
package com.talritix.assistant.model.entity.contact;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A driver in the contacts: identity, licence, contract dates and certification. Enum-like fields hold keys that ContactEnum turns into text.
 */
public class ContactDriver implements Serializable {

    @SerializedName("name")
    public String name;
    @SerializedName("tel")
    public String tel;
    @SerializedName("id_num")
    public String idNum;
    @SerializedName("sex")
    public String sex;
    @SerializedName("level")
    public String level;
    @SerializedName("use_corp_type")
    public String useCorpType;
    @SerializedName("company_id")
    public String companyId;
    @SerializedName("license_num")
    public String licenseNum;
    @SerializedName("license_type")
    public String licenseType;
    /**
     * licenseEt, contractSt and contractEt are raw date strings, so any expiry or range comparison
     * must parse them first.
     */
    @SerializedName("license_et")
    public String licenseEt;
    @SerializedName("contract_st")
    public String contractSt;
    @SerializedName("contract_et")
    public String contractEt;
    @SerializedName("addr")
    public String addr;
    @SerializedName("cert_status")
    public String certStatus;
    @SerializedName("remark")
    public String remark;
}
