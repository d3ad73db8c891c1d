/*
 * Parses a list of co-delivery tickets, where data holds one DataBean per ticket and totalInfo
 * holds the summary. Each nested type also has its own objectFromData, so a single row or a total
 * can be parsed alone.
 */
package com.talritix.assistant.model.entity.agent;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CoDeliveryTicketInfo {

    @SerializedName("data")
    public ArrayList<DataBean> data;

    /**
     * Accepts either total_info or total; if both appear, Gson keeps the one it reads last.
     */
    @SerializedName(value = "total_info", alternate = {"total"})
    public TotalInfoBean totalInfo;

    public static class DataBean {

        @SerializedName("all_co_dy_paid_sat")
        public String allCoDyPaidSat;

        @SerializedName("batch_num")
        public String batchNum;

        @SerializedName("com_id")
        public String comId;

        @SerializedName("com_id_disp")
        public String comIdDisp;

        @SerializedName("create_time")
        public String createTime;

        @SerializedName("group_id")
        public String groupId;

        @SerializedName("id")
        public String id;

        /**
         * Unlike the string counts elsewhere, this is an int. Gson also accepts a numeric string
         * such as "3", but a non-numeric value throws and fails the whole parse.
         */
        @SerializedName("order_count")
        public int orderCount;

        /**
         * Declared as List, so Gson fills it with an ArrayList.
         */
        @SerializedName("order_ids")
        public List<String> orderIds;

        @SerializedName("paid_state")
        public String paidState;

        @SerializedName("payee")
        public String payee;

        @SerializedName("status")
        public String status;

        @SerializedName("user_id")
        public String userId;

        public static DataBean objectFromData(String str) {
            return GsonProvider.getGson().fromJson(str, DataBean.class);
        }
    }

    public static class TotalInfoBean {

        @SerializedName("")
        public String allCoDyPaidSat;

        /**
         * Defaults to 0 when the key is missing.
         */
        @SerializedName("count")
        public int count;

        public static TotalInfoBean objectFromData(String str) {
            return GsonProvider.getGson().fromJson(str, TotalInfoBean.class);
        }
    }

    public static CoDeliveryTicketInfo objectFromData(String str) {
        return GsonProvider.getGson().fromJson(str, CoDeliveryTicketInfo.class);
    }
}
