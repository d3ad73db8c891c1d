/*
 * Holds one default address from the order settings as parsed from JSON. objectFromData uses the
 * Gson instance the caller passes, so that instance's settings decide how fields are read, apart
 * from show_val, which its annotation names.
 */
package com.talritix.assistant.view.activity.order.data;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 开单设置里的默认地址，坐标 poi 为数组 [经度, 纬度] 的形式；用 CreateOrderSetAddress.trans 转换。
 */
public class CreateOrderSetAddressArrayPoi {

    public String id;
    public String province;
    public String city;
    public String district;
    public String street;
    public String adcode;
    /**
     * Coordinates come as a list of strings here, unlike the single-string poi of EditAddressInfo.
     */
    public ArrayList<String> poi;
    @SerializedName("show_val")
    public String showVal;

    public static CreateOrderSetAddressArrayPoi objectFromData(Gson gson, String json) {
        return gson.fromJson(json, CreateOrderSetAddressArrayPoi.class);
    }
}
