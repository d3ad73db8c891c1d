/*
 * Holds the basic part of a loan overview: application status, amounts, notes, remark totals and
 * billing-date lists, filled by Gson as part of LoanInfo. ApplyNote, its nested Option and Remark
 * are inner classes whose instances Gson builds from nested JSON objects.
 */
package com.talritix.assistant.model.entity.loan;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class LoanInfoLoanBasic implements Serializable {

    @SerializedName("apply_status_desc")
    public String applyStatusDesc;
    @SerializedName("apply_amount")
    public String applyAmount;
    /**
     * apply_amount and apply_amount_comma are read as two independent strings; nothing here
     * derives one from the other.
     */
    @SerializedName("apply_amount_comma")
    public String applyAmountComma;
    @SerializedName("apply_note")
    public ApplyNote applyNote;
    @SerializedName("manual_url")
    public String manualUrl;
    @SerializedName("remark")
    public Remark remark;

    @SerializedName("apply_status")
    public String applyStatus;  //申请状态

    @SerializedName("bill_cycle")
    public ArrayList<String> billCycle;     //账期列表
    @SerializedName("first_bill_date")
    public String firstBillDate;       //首账单日

    @SerializedName("last_bill_date")
    public ArrayList<KeyValue> lastBillDate;   //上次账单
    @SerializedName("repay_date_disabled")
    public ArrayList<String> repayDateDisabled;   //禁用还款日


    public class ApplyNote implements Serializable {

        public String title;
        public ArrayList<Option> option;

        /**
         * Option is a non-static inner class that implements Serializable, so an ApplyNote
         * whose option list holds Option elements can be Java-serialized.
         */
        public class Option implements Serializable {

            public String title;
            public String desc;
        }
    }

    /**
     * Like ApplyNote, Remark is non-static, so Java serialization of a Remark also writes its
     * enclosing LoanInfoLoanBasic.
     */
    public class Remark implements Serializable {

        public String total;
        @SerializedName("total_comma")
        public String totalComma;
        public String used;
        public String reason;
        public String desc;
    }
}
