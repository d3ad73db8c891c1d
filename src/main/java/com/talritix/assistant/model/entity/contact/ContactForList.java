/*
 * Holds one contact list row filled by Gson, taking the name from either a name or a carrier_name
 * field and merging up to three phone fields through getPhone.
 */
package com.talritix.assistant.model.entity.contact;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 通讯录列表
 */

public class ContactForList implements Serializable {

    @SerializedName("id")
    public String id;
    @SerializedName(value = "name", alternate = {"carrier_name"})
    public String name;
    @SerializedName("phone")
    public String phone;
    @SerializedName("tel")
    public String tel;
    @SerializedName("address")
    public String address;
    @SerializedName("address_remark")
    public String addressRemark;
    @SerializedName("telephone")
    public String telephone;

    /**
     * Returns the first non-empty of telephone, phone and tel, in that order, or "" when all are
     * null or empty.
     */
    public String getPhone(){

        if (!TextUtils.isEmpty(telephone)) {
            return telephone;
        } else if (!TextUtils.isEmpty(phone)) {
            return phone;
        } else if (!TextUtils.isEmpty(tel)) {
            return tel;
        }else {
            return "";
        }
    }
}
