/*
 * Gson-mapped wrapper holding bank names as a plain list of strings, parsed with the shared
 * GsonProvider.
 */
package com.talritix.assistant.model.entity.account;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BankListInfo {

    @SerializedName("bank_list")
    public ArrayList<String> bankList;

    public static BankListInfo objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, BankListInfo.class);
    }

}
