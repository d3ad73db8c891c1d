/*
 * Parsed from JSON text by objectFromData.
 */
package com.talritix.assistant.model.entity.account;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A wallet report: one row per trade type with its amount, count and share, and the total amount.
 */
public class ReportInfo {

    /**
     * Starts as an empty list, so JSON without a "data" key gives zero rows instead of a null
     * list.
     */
    @SerializedName("data")
    public ArrayList<DataBean> data = new ArrayList<>();
    /**
     * Stays null when "total_info" is missing, so readers must check it before using amount.
     */
    @SerializedName("total_info")
    public TotalInfoBean totalInfo;

    public static ReportInfo objectFromData(String str) {
        return GsonProvider.getGson().fromJson(str, ReportInfo.class);
    }

    public static class TotalInfoBean {
        @SerializedName("amount")
        public String amount;
    }

    public static class DataBean {
        @SerializedName("op_type")
        public String opType;
        @SerializedName("op_type_disp")
        public String opTypeDisp;
        /**
         * Amount, count and percent keep the server's text; nothing here parses or rounds them.
         */
        @SerializedName("amount")
        public String amount;
        @SerializedName("count")
        public String count;
        @SerializedName("percent")
        public String percent;
    }
}
