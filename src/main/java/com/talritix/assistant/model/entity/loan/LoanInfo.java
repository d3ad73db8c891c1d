/*
 * Aggregates a loan overview made of basic data, the application, bills and providers.
 * objectFromData builds the whole tree from one JSON string, mapping nested objects and arrays
 * onto LoanInfoLoanBasic, LoanInfoLoanApplication, LoanInfoBill and LoanInfoProvider.
 */
package com.talritix.assistant.model.entity.loan;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class LoanInfo implements Serializable{

    @SerializedName("loan_basic")
    public LoanInfoLoanBasic loanBasic;
    public LoanInfoLoanApplication application;
    public ArrayList<LoanInfoBill> bill;
    @SerializedName("provider_list")
    public ArrayList<LoanInfoProvider> providerList;

    public static LoanInfo objectFromData(String str) {

        return GsonProvider.gson().fromJson(str, LoanInfo.class);
    }
}
