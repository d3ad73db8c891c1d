/*
 * A Serializable address record that Gson fills from address JSON, holding region names, adcode,
 * poi and the show_val text.
 */
package com.talritix.assistant.model.entity.common;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddressInfo implements Serializable {

    @SerializedName("adcode")
    public String adcode;

    @SerializedName("city")
    public String city;

    @SerializedName("district")
    public String district;

    @SerializedName("poi")
    public String poi;

    @SerializedName("province")
    public String province;

    @SerializedName("show_val")
    public String showVal;
}
