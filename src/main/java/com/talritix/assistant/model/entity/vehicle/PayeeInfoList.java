/*
 * Parses a JSON object whose "list" array holds payee bank records and hands back just that list.
 */
package com.talritix.assistant.model.entity.vehicle;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PayeeInfoList {

    public ArrayList<PayeeInfo> list;

    /**
     * Same unwrapping as the other list helpers. A null parse result throws on obj.list, and a
     * missing key returns null.
     */
    public static ArrayList<PayeeInfo> dataToObject(String str) {
        PayeeInfoList obj = GsonProvider.getGson().fromJson(str, PayeeInfoList.class);
        return obj.list;
    }

    /**
     * One payee: receiver name, phone, card number and opening bank, plus id number, bank id and
     * branch.
     */
    public static class PayeeInfo {
        public String receiver;
        public String telephone;
        @SerializedName("card_num")
        public String cardNum;
        @SerializedName("open_bank")
        public String openBank;

        /**
         * These three start non-null, so they stay non-null when the JSON omits them. The four
         * fields above stay null in that case.
         */
        @SerializedName("id_num")
        public String idNum = "";
        @SerializedName("bank_id")
        public String bankId = "";
        @SerializedName("bank_branch")
        public String bankBranch = "";
    }
}
