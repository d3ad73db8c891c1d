/*
 * Loan home data filled by Gson: contract URLs, the remaining loan amount, credit details, a bill
 * list and a contract-signing flag, with the private fields read through getters.
 */
package com.talritix.manager.model.entity.loan;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MMLoanMainInfo
{

    @SerializedName("manyi_apply_contract_url")
    public String manyiApplyContractUrl;
    @SerializedName("manyi_pay_contract_url")
    public String manyiPayContractUrl;
    public LoanData loanData;
    public String loanProviderId;
    public String loanSource;

    @SerializedName("credit")
    private MMLoanCredit credit;

    /**
     * Starts as an empty list, so getBills is not null when "bill" is missing from the reply.
     */
    @SerializedName("bill")
    private ArrayList<MMLoanBillForMain> bills = new ArrayList<>();


    public ArrayList<MMLoanBillForMain> getBills() {
        return bills;
    }

    public MMLoanCredit getCredit() {
        return credit;
    }

    private String is_sign_loan_contract;

    public String getIs_sign_loan_contract() {
        return is_sign_loan_contract;
    }

    public class LoanData {
        /**
         * A primitive double, so it reads 0.0 when absent rather than null.
         */
        public double amountLeftTotal;

    }

}
