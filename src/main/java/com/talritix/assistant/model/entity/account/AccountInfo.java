/*
 * Gson-mapped summary of one account: number, card, name, owning company, and balance with
 * receivable and payable amounts. Every amount stays a String. objectFromData parses the whole
 * object through the shared GsonProvider instance.
 */
package com.talritix.assistant.model.entity.account;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

public class AccountInfo {

    @SerializedName("account_no")
    public String accountNo;
    @SerializedName("card_num")
    public String cardNum;
    @SerializedName("account_name")
    public String accountName;
    @SerializedName("company_id")
    public String companyId;
    @SerializedName("balance")
    public String balance;
    @SerializedName("amount_receivable")
    public String amountReceivable;
    @SerializedName("amount_payable")
    public String amountPayable;


    /**
     * Returns whatever GsonProvider's Gson yields; a malformed string makes Gson throw rather than
     * return a partly filled object.
     */
    public static AccountInfo objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, AccountInfo.class);
    }

}
