/*
 * Maps one page of waybill list JSON: the WaybillInfo rows, the page size and a summary of totals.
 */
package com.talritix.assistant.model.entity.waybill;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WaybillListInfo {

    /**
     * Gson accepts either total_info or total for this field, and if both keys appear, the one
     * read last wins.
     */
    @SerializedName(value = "total_info", alternate = "total")
    public TotalInfoBean totalInfo;
    @SerializedName("data")
    public ArrayList<WaybillInfo> data;
    @SerializedName("page_size")
    public int pageSize;

    public static WaybillListInfo objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, WaybillListInfo.class);
    }

    public static class TotalInfoBean {

        @SerializedName("co_delivery")
        public String coDelivery;
        /**
         * count and num are ints that default to 0 when absent, while the other totals are
         * strings.
         */
        @SerializedName("count")
        public int count = 0;
        @SerializedName("g_n")
        public int num = 0;
        @SerializedName("g_volume")
        public String volume;
        @SerializedName("g_weight")
        public String weight;
        @SerializedName("total_price")
        public String fee = "";
    }
}
