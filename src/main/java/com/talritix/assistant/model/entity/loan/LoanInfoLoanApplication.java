package com.talritix.assistant.model.entity.loan;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Current loan application in the loan overview: the applied amount, plain and with thousands
 * separators for display.
 */
public class LoanInfoLoanApplication implements Serializable {

    @SerializedName("apply_amount")
    public String applyAmount;
    @SerializedName("apply_amount_comma")
    public String applyAmountComma;
}
