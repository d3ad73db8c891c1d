/*
 * Gson-bound model of a turnover report response with the same top-level fields as the other
 * report beans. Its rows hold amounts split across several "pay_" keys. Some amounts are floats
 * and others strings, and the type decides what a missing key reads as.
 */
package com.talritix.assistant.model.entity.report;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TurnOverBITotalBean {


    public String data_content;
    public String tab;
    public List<CompanyBean> org_list;
    public List<ListBean> list;

    public static TurnOverBITotalBean objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, TurnOverBITotalBean.class);
    }

    public static class ListBean {

        /**
         * Here main_bus_income is a float, while the profit bean maps the same key to a String, so
         * this bean needs a numeric value and reads a missing key as 0.
         */
        @SerializedName("Order|main_bus_income")
        public float main_bus_income;
        /**
         * These delivery, pickup and profit fields stay strings, so a missing key reads as null
         * rather than 0.
         */
        @SerializedName("Order|od_delivery_f")
        public String od_delivery_f;
        @SerializedName("Order|pickup_f")
        public String pickup_f;
        @SerializedName("Order|cor_pick_dist")
        public String cor_pick_dist;
        @SerializedName("Order|cee_pick_dist")
        public String cee_pick_dist;
        @SerializedName("Order|d_profit")
        public String d_profit;
        /**
         * This and every pay_ field below are primitive floats that default to 0 when their key is
         * absent.
         */
        @SerializedName("Order|actual_price")
        public float actual_price;
        @SerializedName("Order|pay_monthly")
        public float pay_monthly;
        @SerializedName("Order|pay_receipt")
        public float pay_receipt;
        @SerializedName("Order|pay_billing")
        public float pay_billing;
        @SerializedName("Order|pay_arrival")
        public float pay_arrival;
        @SerializedName("Order|pay_credit")
        public float pay_credit;
        @SerializedName("Order|pay_co_delivery")
        public float pay_co_delivery;
        @SerializedName("Order|pay_owed")
        public float pay_owed;
        public String billing_time;
        public String billing_month;

        public static ListBean objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, ListBean.class);
        }
    }
}
