/*
 * Serializable address that Gson fills from JSON, with show_val mapped to showVal. trans builds
 * one from the array-poi variant, turning its coordinate array into a single comma-joined string.
 */
package com.talritix.assistant.view.activity.order.data;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 开单设置里的地址（始发、到达、发货人、收货人默认地址），poi 为 "经度,纬度"。
 */
public class CreateOrderSetAddress implements Serializable {

    public String id;
    public String province;
    public String city;
    public String district;
    public String street;
    public String adcode;
    public String poi;
    @SerializedName("show_val")
    public String showVal;

    /**
     * Parses one JSON object with the caller's Gson. Malformed text makes Gson throw, and a null
     * string yields null.
     */
    public static CreateOrderSetAddress objectFromData(Gson gson, String json) {
        return gson.fromJson(json, CreateOrderSetAddress.class);
    }

    /**
     * An array poi becomes the "lng,lat" text form; the other fields are copied as they are.
     */
    public static CreateOrderSetAddress trans(CreateOrderSetAddressArrayPoi arrayPoi) {
        // A null input gives null, not an empty address.
        if (arrayPoi == null) {
            return null;
        }
        CreateOrderSetAddress address = new CreateOrderSetAddress();
        address.id = arrayPoi.id;
        address.province = arrayPoi.province;
        address.city = arrayPoi.city;
        address.district = arrayPoi.district;
        address.street = arrayPoi.street;
        address.adcode = arrayPoi.adcode;
        address.showVal = arrayPoi.showVal;
        // A null array becomes an empty string rather than null. Otherwise the elements are joined
        // in order by commas, e.g. elements 120.1 and 30.2 give "120.1,30.2".
        address.poi = arrayPoi.poi == null ? "" : TextUtils.join(",", arrayPoi.poi);
        return address;
    }
}
