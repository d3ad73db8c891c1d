/*
 * Describes a saved contact: name, phone, region ids and names, address and coordinates.
 * arrayShipperContactsInfoFromData uses a TypeToken to parse a JSON array of such objects into an
 * ArrayList.
 */
package com.talritix.assistant.model.entity.shipper;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class ShipperContactsInfo implements Serializable {
    @SerializedName("contactsId")
    public String contactsId = "";
    @SerializedName("client_id")
    public String clientId = "";
    @SerializedName("name")
    public String name = "";
    @SerializedName("phone")
    public String phone = "";
    @SerializedName("provinceId")
    public String provinceId = "";
    @SerializedName("cityId")
    public String cityId = "";
    @SerializedName("districtId")
    public String districtId = "";
    @SerializedName("provinceName")
    public String provinceName = "";
    @SerializedName("cityName")
    public String cityName = "";
    @SerializedName("districtName")
    public String districtName = "";
    @SerializedName("address")
    public String address = "";
    @SerializedName("type")
    public String type = "";
    /**
     * Reading accepts either cor_addr_remark or cee_addr_remark for this field, so consigner and
     * consignee records share one class. Writing always uses cor_addr_remark.
     */
    @SerializedName(alternate = "cee_addr_remark", value = "cor_addr_remark")
    public String addressRemark = "";
    @SerializedName("poi")
    public ArrayList<String> poi;
    @SerializedName("adcode")
    public String adCode = "";

    public ShipperContactsInfo() {
    }

    /**
     * The anonymous TypeToken subclass keeps the element type, so Gson builds ShipperContactsInfo
     * objects rather than generic maps.
     */
    public static ArrayList<ShipperContactsInfo> arrayShipperContactsInfoFromData(String str) {

        Type listType = new TypeToken<ArrayList<ShipperContactsInfo>>() {
        }.getType();

        return GsonProvider.getGson().fromJson(str, listType);
    }
}
