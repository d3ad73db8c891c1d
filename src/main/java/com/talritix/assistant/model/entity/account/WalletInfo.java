/*
 * Holds the wallet balance read from JSON text by objectFromData; amount keeps the server's string
 * and is null if absent.
 */
package com.talritix.assistant.model.entity.account;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

/**
 * The wallet's balance.
 */
public class WalletInfo {

    @SerializedName("amount")
    public String amount;

    public static WalletInfo objectFromData(String str) {
        return GsonProvider.getGson().fromJson(str, WalletInfo.class);
    }
}
