package com.talritix.assistant.model.entity.account;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The wallet balance, split into the normal part and the insurance part, each with a note, and the
 * ways to recharge it.
 */
public class WalletBalanceInfo {

    @SerializedName("balance")
    public String balance;
    @SerializedName("balance_normal")
    public BalanceBean balanceNormal = new BalanceBean();
    @SerializedName("balance_ins")
    public BalanceBean balanceIns = new BalanceBean();
    @SerializedName("recharge_info")
    public ArrayList<RechargeInfo> rechargeInfos;

    public static WalletBalanceInfo objectFromData(String str) {
        return GsonProvider.getGson().fromJson(str, WalletBalanceInfo.class);
    }

    public static class BalanceBean {
        @SerializedName("amount")
        public String amount;
        @SerializedName("desc")
        public String desc;
    }
}
