package com.talritix.assistant.model.entity.account;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

/**
 * One row of a wallet trade's detail: a title and its content.
 */
public class WalletTradeDetail {

    @SerializedName("title")
    public String title;
    @SerializedName("content")
    public String content;

    public static WalletTradeDetail objectFromData(String str) {
        return GsonProvider.getGson().fromJson(str, WalletTradeDetail.class);
    }
}
