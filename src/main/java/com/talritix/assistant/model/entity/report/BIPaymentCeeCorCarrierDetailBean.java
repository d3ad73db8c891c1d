/*
 * Holds the per-order rows for the _detail report types. BIPaymentBean hands it only the inner
 * data object, whose list key maps to the data field here. Each row has an order number, a billing
 * date, a link id and the same float money figures as the summary rows.
 */
package com.talritix.assistant.model.entity.report;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BIPaymentCeeCorCarrierDetailBean {

    @SerializedName("list")
    public ArrayList<DataBean> data;

    public static BIPaymentCeeCorCarrierDetailBean objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, BIPaymentCeeCorCarrierDetailBean.class);
    }

    public static class DataBean {

            public String order_num;
            public String billing_date;
            public String od_link_id;

            public float cu_total;
            public float order_fee;

            public float settle_todo;
            public float agency_all;
            public float agency_todo;
            public float ac_settle_todo;
            public float ac_settle_done;

            public static DataBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, DataBean.class);
            }

    }
}
