/*
 * Parses a report with payment and receipt totals, the organization lists shared with BICrmInfo,
 * and per-party figures under list. The list key maps to a single DataBean object, not an array,
 * holding one float each for consignor, consignee and partner, while total has no annotation and
 * reads the key total.
 */
package com.talritix.assistant.model.entity.report;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 收风代Bean
 */
public class BIReceiptPaymentBean {

    public TotalBean total;

    @SerializedName("org_list")
    public ArrayList<BICrmInfo.SimpleOrg> orgList;

    @SerializedName("org_info")
    public ArrayList<BICrmInfo.SimpleDateTable> orgDataList;

    @SerializedName("list")
    public DataBean mData;

    public static BIReceiptPaymentBean objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, BIReceiptPaymentBean.class);
    }

    public static class TotalBean {

        public float payment;
        public float receipt;

        public static TotalBean objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, TotalBean.class);
        }

    }

    public static class DataBean {

        public float consignor;
        public float consignee;
        public float partner;

        public static DataBean objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, DataBean.class);
        }
    }
}
