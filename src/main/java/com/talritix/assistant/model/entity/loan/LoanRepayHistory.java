/*
 * Gson model of one page of past repayments, with paging counters and one amount, time and record
 * id per entry. It has no parse helper.
 */
package com.talritix.assistant.model.entity.loan;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class LoanRepayHistory  implements Serializable {
    @SerializedName("page_index") public int pageIndex;
    @SerializedName("page_size") public int pageSize;
    public int total;
    public int size;
    public ArrayList<LoanRepayInfo> list;
    public static  class LoanRepayInfo  implements Serializable {
        @SerializedName("repay_amount") public String repayAmount;
        @SerializedName("repay_time") public String repayTime;
        @SerializedName("record_id") public String recordId;
    }
}
