/*
 * Holds the display fields of one tracking entry: type label, operating company, operator,
 * operation and creation time. objectFromData parses it with the shared Gson, and each field is
 * bound to its snake_case key by @SerializedName.
 */
package com.talritix.assistant.model.entity.waybill;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

public class WaybillTrackItemInfo {

    @SerializedName("type_show")
    public String typeShow;

    @SerializedName("op_com_name")
    public String opComName;

    @SerializedName("op_user_name")
    public String opUserName;

    @SerializedName("operation")
    public String operation;

    @SerializedName("create_time")
    public String createTime;


    public static WaybillTrackItemInfo objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, WaybillTrackItemInfo.class);
    }
}
