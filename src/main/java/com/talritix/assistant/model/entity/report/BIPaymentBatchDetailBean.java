/*
 * Parses a list of payment rows under data, each with a link id, a car_batch value and a float
 * payment. The field names serve directly as JSON keys, since none carries @SerializedName.
 */
package com.talritix.assistant.model.entity.report;

import assistant.common.util.gson.GsonProvider;

import java.util.ArrayList;

public class BIPaymentBatchDetailBean {

    public ArrayList<DataBean> data;

    public static BIPaymentBatchDetailBean objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, BIPaymentBatchDetailBean.class);
    }

    public static class DataBean {

        public String b_link_id;
        public String car_batch;
        public float payment;

        public static DataBean objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, DataBean.class);
        }
    }
}
