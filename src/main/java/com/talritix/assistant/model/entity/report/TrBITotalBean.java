/*
 * Gson-bound model of another report response with the same top-level fields as the profit bean
 * (data_content, tab, org_list, list) but no formula. Its rows mix keys prefixed "Order|" and
 * "Batch|", each mapped through @SerializedName.
 */
package com.talritix.assistant.model.entity.report;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TrBITotalBean {


    public String data_content;
    public String tab;
    public List<CompanyBean> org_list;
    public List<ListBean> list;

    public static TrBITotalBean objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, TrBITotalBean.class);
    }

    public static class ListBean {

        public String billing_time;
        public String billing_month;
        /**
         * Unlike the string fields, this is a primitive float, so a row without tr_num reads as 0
         * rather than null.
         */
        public float tr_num;
        @SerializedName("Order|g_weight")
        public String g_weight;
        @SerializedName("Order|g_volume")
        public String g_volume;
        /**
         * The prefix differs from the fields above ("Batch|" rather than "Order|"), and the key
         * must match the payload exactly.
         */
        @SerializedName("Batch|b_tr_trans_f")
        public String b_tr_trans_f;
        @SerializedName("Batch|b_profit")
        public String b_profit;

        public static ListBean objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, ListBean.class);
        }
    }
}
