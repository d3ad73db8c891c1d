/*
 * objectFromData parses one JSON object into three lists of ShipperCompanyItem, each filled from
 * its own key. A key missing from the JSON leaves its list null rather than empty.
 */
package com.talritix.assistant.model.entity.shipper;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ShipperCompanyInfo {

    @SerializedName("suggest_com_info")
    public ArrayList<ShipperCompanyItem> suggestComInfo;
    @SerializedName("last_com_info")
    public ArrayList<ShipperCompanyItem> lastComInfo;
    @SerializedName("s_com_info")
    public ArrayList<ShipperCompanyItem> sComInfo;

    public ShipperCompanyInfo() {
    }

    public static ShipperCompanyInfo objectFromData(String str) {
        return GsonProvider.getGson().fromJson(str, ShipperCompanyInfo.class);
    }
}
