/*
 * Holds the summary-level payment report built for the consignor, consignee and partner types in
 * BIPaymentBean, with per-party rows under data.list and totals under data.total. Each row carries
 * an id, a name, a mobile number, a count and float money figures. The field names are the JSON
 * keys, since none is annotated.
 */
package com.talritix.assistant.model.entity.report;

import assistant.common.util.gson.GsonProvider;

import java.util.ArrayList;
import java.util.List;

public class BIPaymentCeeCorCarrierBean {

    public DataBean data;

    public static BIPaymentCeeCorCarrierBean objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, BIPaymentCeeCorCarrierBean.class);
    }

    public static class DataBean {
        public ArrayList<ListBean> list;
        public List<TotalBean> total;

        public static DataBean objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, DataBean.class);
        }

        public static class ListBean {

            public String id;
            public String name;
            public String mobile;

            /**
             * Money figures parse into float, and a key that is absent leaves 0.
             */
            public float cu_total;
            public float order_fee;

            public float settle_todo;
            public float agency_all;
            public float agency_todo;
            public float ac_settle_todo;
            public float ac_settle_done;

            /**
             * num is an int, so Gson rejects a fractional value for it in the JSON.
             */
            public int num;

            public static ListBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, ListBean.class);
            }
        }

        public static class TotalBean {
            public int num;

            public float cu_total;
            public float receipt_total;
            public float settle_done;

            public static TotalBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, TotalBean.class);
            }
        }
    }
}
