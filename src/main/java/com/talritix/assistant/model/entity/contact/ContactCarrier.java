/*
 * Gson fills each public field from the snake_case key in its @SerializedName, so renaming a field
 * is harmless but changing a key string breaks parsing. Every value except address and payMode is
 * a String, so dates, flags and enum keys arrive unparsed, and any missing key leaves its field
 * null.
 */
package com.talritix.assistant.model.entity.contact;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A carrier in the contacts: company, legal person, contact ways, how it is paid and its contract dates. Enum-like fields hold keys that ContactEnum turns into text.
 */
public class ContactCarrier implements Serializable {

    @SerializedName("carrier_name")
    public String carrierName;
    @SerializedName("carrier_no")
    public String carrierNo;
    @SerializedName("trans_type")
    public String transType;
    @SerializedName("use_corp_type")
    public String useCorpType;
    @SerializedName("master_pid")
    public String masterPid;
    @SerializedName("user_name")
    public String userName;
    @SerializedName("account_code")
    public String accountCode;
    @SerializedName("telephone")
    public String telephone;
    @SerializedName("phone1")
    public String phone1;
    @SerializedName("phone2")
    public String phone2;
    @SerializedName("email")
    public String email;
    /**
     * Java serialization of a carrier fails with NotSerializableException unless this nested
     * ContactCustomer.AddressModel is Serializable or the field is null.
     */
    @SerializedName("address")
    public ContactCustomer.AddressModel address;
    @SerializedName("address_remark")
    public String addressRemark;
    @SerializedName("logistics_park")
    public String logisticsPark;
    @SerializedName("legal_person")
    public String legalPerson;
    @SerializedName("legal_phone")
    public String legalPhone;
    @SerializedName("legal_idnum")
    public String legalIdnum;
    @SerializedName("star_level")
    public String starLevel;
    /**
     * pay_mode arrives as an array, so one carrier can list several pay modes. If the key is
     * absent, the list is null rather than empty.
     */
    @SerializedName("pay_mode")
    public ArrayList<String> payMode;
    /**
     * isMonth is a String, not a boolean, so the server's value is kept exactly as sent and must
     * be compared as text.
     */
    @SerializedName("is_month")
    public String isMonth;
    /**
     * The contract start and end dates stay raw strings, and nothing here checks that the start
     * comes before the end.
     */
    @SerializedName("contract_sdate")
    public String contractSdate;
    @SerializedName("contract_edate")
    public String contractEdate;
    @SerializedName("remark")
    public String remark;
}
