package com.talritix.assistant.model.entity.ebill;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The e-bill top customers list: one row a customer, with the type ("cee" or "cor") and id that
 * WechatBillActivity opens the bill by.
 */
public class TopCustomerListInfo {

    @SerializedName("data")
    public ArrayList<DataBean> data;

    public static TopCustomerListInfo objectFromData(String str) {
        return GsonProvider.getGson().fromJson(str, TopCustomerListInfo.class);
    }

    public static class DataBean {
        @SerializedName("id")
        public String id;
        @SerializedName("name")
        public String name;
        @SerializedName("type")
        public String type;
    }
}
