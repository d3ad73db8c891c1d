/*
 * Configuration holding one string read from the JSON key hidden_loan.
 */
package com.talritix.manager.model.entity;

import com.google.gson.annotations.SerializedName;

public class IndexCfg {
    @SerializedName("hidden_loan")
    public String hiddenLoan;
}
