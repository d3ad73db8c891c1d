/*
 * Gson-mapped holder for an adjusted amount split into prefix, amount and suffix strings,
 * Serializable so it can be serialized inside other objects.
 */
package com.talritix.manager.model.entity.loan;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoanAdjustInfo implements Serializable {
    @SerializedName("prefix")
    public String prefix;
    @SerializedName("amount")
    public String amount;
    @SerializedName("suffix")
    public String suffix;
}
