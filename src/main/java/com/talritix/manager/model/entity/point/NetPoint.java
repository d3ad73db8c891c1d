/*
 * Represents a network point, with its company, location and contact details, read by Gson from
 * keys that match the field names.
 */
package com.talritix.manager.model.entity.point;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NetPoint implements Serializable{

    /**
     * Joins city and address with no separator; a null part appears as the text null, and province
     * and district are left out.
     */
    public String getPointName() {
        return city + address;
    }

    public String companyId;
    @SerializedName("pointId")
    public String pointId;
    @SerializedName("remark")
    public String remark;
    @SerializedName("address")
    public String address;
    @SerializedName("city")
    public String city;
    @SerializedName("district")
    public String district;
    @SerializedName("contacts")
    public String contacts;
    @SerializedName("telephone")
    public String telephone;
    @SerializedName("province")
    public String province;
}
