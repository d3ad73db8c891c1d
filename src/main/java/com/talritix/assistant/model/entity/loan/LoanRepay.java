/*
 * Gson model of repayment rules: a breakdown of the amount due, the account to repay into, a
 * remark, and a list of items to repay. It has no objectFromData helper, so callers must parse it
 * by class. All amounts are Strings.
 */
package com.talritix.assistant.model.entity.loan;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 还款规则
 */
public class LoanRepay implements Serializable {

    @SerializedName("repay_info") public RepayInfo                 repayInfo;
    @SerializedName("account_info") public AccountInfo              accountInfo;
    public String                    remark;
    @SerializedName("repay_list") public ArrayList<RepayListInfo> repayList;

    public static class AccountInfo  implements Serializable {

        @SerializedName("card_holder") public String cardHolder;
        @SerializedName("bank_card") public String bankCard;
        @SerializedName("open_bank") public String openBank;
    }

    public static class RepayInfo  implements Serializable {

        public String total;
        public String title;
        public String principal;
        public String fee;
        public String interest;
        /**
         * The penalty amount, kept apart from principal, fee and interest.
         */
        @SerializedName("fine_amount") public String fineAmount;
    }

    /**
     * An entry can carry an instalment_id, a bill_id, or both; type and status go with them.
     */
    public static class RepayListInfo  implements Serializable {

        public String type;
        @SerializedName("instalment_id") public String instalmentId;
        public String status;
        public String title;
        public String desc;
        @SerializedName("bill_id") public String billId;
    }
}
