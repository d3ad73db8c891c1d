/*
 * Gson-mapped account list response: an enum block with account-status options, a total count and
 * the account rows. Each nested type has its own objectFromData, which runs the shared Gson over a
 * JSON fragment for that type alone. DataBean fields start as empty strings, so a key missing from
 * a row leaves "" instead of null.
 */
package com.talritix.assistant.model.entity.account;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class AccountListInfo {

    @SerializedName("enum")
    public EnumBean enumX;

    /**
     * Gson accepts either total_info or total for this field; if both appear, the one read later
     * overwrites the earlier.
     */
    @SerializedName(value = "total_info", alternate = {"total"})
    public TotalInfoBean totalInfo;
    @SerializedName("data")
    public ArrayList<DataBean> data;

    public static AccountListInfo objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, AccountListInfo.class);
    }

    public static class EnumBean {

        /**
         * Status choices for filtering, parsed into AccountSelectItem so each can carry a
         * selection flag.
         */
        @SerializedName("account_status")
        public ArrayList<AccountSelectItem> accountStatus;

        public static EnumBean objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, EnumBean.class);
        }

    }

    public static class TotalInfoBean {

        /**
         * A primitive int, so a missing count key leaves 0.
         */
        @SerializedName("count")
        public int count;

        public static TotalInfoBean objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, TotalInfoBean.class);
        }

    }

    /**
     * Implements Serializable, and every field is a String.
     */
    public static class DataBean implements Serializable{

        /**
         * Gson runs the implicit no-arg constructor, so only keys absent from the JSON keep "". An
         * explicit JSON null still overwrites the default with null.
         */
        @SerializedName("id")
        public String id = "";
        @SerializedName("com_id")
        public String comId = "";
        @SerializedName("com_acc_no")
        public String comAccNo = "";
        @SerializedName("com_name")
        public String comName = "";
        @SerializedName("balance")
        public String balance = "";
        @SerializedName("lock_amount")
        public String lockAmount = "";
        @SerializedName("alarm_amount")
        public String alarmAmount = "";
        @SerializedName("withdraw_limit")
        public String withdrawLimit = "";
        @SerializedName("amount_receivable")
        public String amountReceivable = "";
        @SerializedName("amount_payable")
        public String amountPayable = "";
        @SerializedName("account_status")
        public String accountStatus = "";

        public static DataBean objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, DataBean.class);
        }

    }
}
