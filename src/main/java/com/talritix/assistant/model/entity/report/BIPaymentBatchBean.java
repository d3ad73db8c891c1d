/*
 * Models a payment report grouped under a top-level data object, with a list of totals and a list
 * of per-entry payments that each carry an id, a name and a phone. No field carries
 * @SerializedName, so under Gson's default naming the field names themselves must match the JSON
 * keys. Every payment value is parsed into a float.
 */
package com.talritix.assistant.model.entity.report;

import assistant.common.util.gson.GsonProvider;

import java.util.ArrayList;
import java.util.List;

public class BIPaymentBatchBean {

    public DataBean data;

    public static BIPaymentBatchBean objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, BIPaymentBatchBean.class);
    }

    public static class DataBean {
        public List<TotalBean> total;
        public ArrayList<ListBean> list;

        public static DataBean objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, DataBean.class);
        }

        public static class TotalBean {

            public float payment;

            public static TotalBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, TotalBean.class);
            }
        }

        public static class ListBean {

            public String b_dr_id;
            public String b_dr_name;
            public String b_dr_phone;
            public float payment;

            public static ListBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, ListBean.class);
            }
        }
    }
}
