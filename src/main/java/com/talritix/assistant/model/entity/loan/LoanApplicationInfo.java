/*
 * Holds a loan application's request values plus a list of LoanInputInfo entries. formatValue
 * walks that list and calls formatPhoto on each entry.
 */
package com.talritix.assistant.model.entity.loan;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class LoanApplicationInfo implements Serializable {

    @SerializedName("provider_id")
    public String providerId;
    @SerializedName("pay_password")
    public String payPwd;
    @SerializedName("first_bill_date")
    public String firstBillDate;
    @SerializedName("apply_amount")
    public String applyAmount;
    @SerializedName("bill_cycle")
    public String billCycle;

    /**
     * Either company_info or companyInfo fills this list.
     */
    @SerializedName(value = "company_info", alternate = "companyInfo")
    public ArrayList<LoanInputInfo> companyInfo;

    public void formatValue() {
        // A null list is skipped, but a null element inside it would throw NullPointerException at
        // the formatPhoto call.
        if (companyInfo != null) {
            for (LoanInputInfo info : companyInfo) {
                info.formatPhoto();
            }
        }
    }
}
