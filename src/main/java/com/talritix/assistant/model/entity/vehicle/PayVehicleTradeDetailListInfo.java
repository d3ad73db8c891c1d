/*
 * Parses a JSON object whose "list" array holds vehicle trade detail rows and hands back just that
 * list.
 */
package com.talritix.assistant.model.entity.vehicle;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PayVehicleTradeDetailListInfo {

    public ArrayList<PayVehicleTradeDetailInfo> list;

    /**
     * Returns null when the list key is absent. Null input makes Gson return null, and the
     * obj.list access then throws.
     */
    public static ArrayList<PayVehicleTradeDetailInfo> dataToObject(String str) {
        PayVehicleTradeDetailListInfo obj = GsonProvider.getGson().fromJson(str, PayVehicleTradeDetailListInfo.class);
        return obj.list;
    }

    /**
     * One trade row. Amount and transport time stay strings, so any arithmetic or date handling is
     * left to callers.
     */
    public static class PayVehicleTradeDetailInfo {
        public String amount;
        @SerializedName("driver_info")
        public String driverInfo;
        @SerializedName("car_batch")
        public String carBatch;
        @SerializedName("car_num")
        public String carNum;
        @SerializedName("transport_time")
        public String transportTime;
    }

}
