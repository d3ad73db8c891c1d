/*
 * Gson maps the payee, account_num and bank keys onto the public fields. objectFromData parses a
 * JSON array string into a list of these suggestions.
 */
package com.talritix.assistant.model.entity.agent;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * A payee suggested for collected payments: name, bank account and bank.
 */
public class PayeeSugInfo {

    @SerializedName("payee")
    public String payee;
    @SerializedName("account_num")
    public String accountNum;
    @SerializedName("bank")
    public String bank;

    /**
     * An anonymous TypeToken subclass keeps the generic ArrayList<PayeeSugInfo> type at runtime,
     * so Gson builds PayeeSugInfo items rather than untyped maps. Malformed JSON makes Gson throw.
     */
    public static ArrayList<PayeeSugInfo> objectFromData(String str) {
        return GsonProvider.getGson().fromJson(str, new TypeToken<ArrayList<PayeeSugInfo>>() {
        }.getType());
    }
}
