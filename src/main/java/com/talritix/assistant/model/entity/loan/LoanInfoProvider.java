/*
 * Holds one loan provider with its measured amount, read as a plain string and again as a second
 * string from the measured_amount_comma key.
 */
package com.talritix.assistant.model.entity.loan;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoanInfoProvider implements Serializable{

    @SerializedName("provider_id")
    public String providerId;
    @SerializedName("provider_name")
    public String providerName;
    @SerializedName("measured_amount")
    public String measuredAmount;
    @SerializedName("measured_amount_comma")
    public String measuredAmountComma;
}
