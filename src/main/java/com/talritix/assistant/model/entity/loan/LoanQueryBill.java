/*
 * Flat Gson model of a bill query result. Every field is a String, including flags such as
 * flag_delay and to_repay_instalment, so callers compare their text rather than boolean values.
 * The unbilled part has its own id and amount next to the current bill.
 */
package com.talritix.assistant.model.entity.loan;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 查询账单
 */
public class LoanQueryBill implements Serializable {

    @SerializedName("bill_amount") public String    billAmount; //	本期账单的总额度
    @SerializedName("bill_id") public String    billId; //	账单id
    @SerializedName("repay_date_info") public String    repayDateInfo; //	心跳提示信息
    @SerializedName("repay_amount") public String    repayAmount; //	应还款额度
    @SerializedName("bill_status") public String    billStatus; //	账单状态
    @SerializedName("flag_delay") public String    flagDelay; //	是否罚息
    @SerializedName("nobilling_id") public String    nobillingId; //	未出账期id
    @SerializedName("nobilling_amount") public String    nobillingAmount; //	未出账单额度
    @SerializedName("to_repay_instalment") public String    toRepayInstalment; //	是否可分期

    public static LoanQueryBill objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, LoanQueryBill.class);
    }

}
