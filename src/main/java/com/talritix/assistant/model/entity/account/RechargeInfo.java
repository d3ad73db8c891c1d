package com.talritix.assistant.model.entity.account;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Where to transfer money to recharge the account: the bank account, the service phone, and one
 * remark per way of transferring (online, ATM, counter), each a list of titled paragraphs.
 */
public class RechargeInfo {

    @SerializedName("account_num")
    public String accountNum;
    @SerializedName("account_name")
    public String accountName;
    @SerializedName("account_bank")
    public String accountBank;
    @SerializedName("service_tel")
    public String serviceTel;
    @SerializedName("remark")
    public List<RemarkBean> remark;

    public static RechargeInfo objectFromData(String str) {
        return GsonProvider.getGson().fromJson(str, RechargeInfo.class);
    }

    public static class RemarkBean {
        @SerializedName("title")
        public String title;
        @SerializedName("content")
        public List<ContentBean> content;

        public static class ContentBean {
            @SerializedName("title")
            public String title;
            @SerializedName("content")
            public String content;
        }
    }
}
