/*
 * Holds one loan bill as parsed from JSON: amounts, dates, status text, instalment figures and a
 * list of Item records. objectFromData parses the whole bill, Items included, in one call with the
 * shared Gson, and toString joins the fields into a single line. Every value, amounts included, is
 * kept as a String, so any arithmetic falls to callers.
 */
package com.talritix.assistant.model.entity.loan;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class LoanBill implements Serializable {

    public String amount;
    @SerializedName("min_need_pay")
    public String minNeedPay;
    @SerializedName("need_pay")
    public String needPay;
    @SerializedName("bill_name")
    public String billName;
    @SerializedName("bill_id")
    public String billId;  //账单id
    @SerializedName("bill_date")
    public String billDate;  //账单日期
    @SerializedName("active_state")
    public String activeState;  //激活状态

    public ArrayList<Item> list;

    @SerializedName("repay_date_info")
    public String repayDateInfo;  //当前还款日期数据
    @SerializedName("instalment_amount")
    public String instalmentAmount;  //当前申请分期金额
    public String principal;  //分期本金
    public String interest;  //分期利息

    @SerializedName("button_instalment")
    public String buttonInstalment;  //分期按钮
    @SerializedName("button_repay")
    public String buttonRepay;

    @SerializedName("bill_status")
    public String billStatus;
    @SerializedName("bill_status_desc")
    public String billStatusDesc;

    @SerializedName("instalment_status")
    public String instalmentStatus; //分期状态
    @SerializedName("fine_amount_desc")
    public String fineAmountDesc;
    @SerializedName("interest_time_desc")
    public String interestTimeDesc;

    public static LoanBill objectFromData(String str) {

        return GsonProvider.gson().fromJson(str, LoanBill.class);
    }

    /**
     * toString covers most fields but leaves out activeState and fineAmountDesc, so those two
     * never appear in its output.
     */
    @Override
    public String toString() {
        return "LoanBill{" +
                "amount='" + amount + '\'' +
                ", list=" + list +
                ", billId='" + billId + '\'' +
                ", billName='" + billName + '\'' +
                ", billDate='" + billDate + '\'' +
                ", billStatusDesc='" + billStatusDesc + '\'' +
                ", billStatus='" + billStatus + '\'' +
                ", repayDateInfo='" + repayDateInfo + '\'' +
                ", needPay='" + needPay + '\'' +
                ", minNeedPay='" + minNeedPay + '\'' +
                ", instalmentAmount='" + instalmentAmount + '\'' +
                ", principal='" + principal + '\'' +
                ", interest='" + interest + '\'' +
                ", buttonInstalment='" + buttonInstalment + '\'' +
                ", buttonRepay='" + buttonRepay + '\'' +
                ", instalmentStatus='" + instalmentStatus + '\'' +
                ", interestTimeDesc='" + interestTimeDesc + '\'' +
                '}';
    }

    /**
     * As a non-static inner class, each Item holds a hidden reference to an enclosing LoanBill.
     * Java serialization writes that LoanBill along with the Item, so LoanBill has to stay
     * Serializable for an Item to serialize.
     */
    public class Item implements Serializable {

        /**
         * record_id is stored in recorId, and toString prints it under that same name.
         */
        @SerializedName("record_id")
        public String recorId;
        /**
         * date arrives as a JSON array of strings rather than a single value.
         */
        public ArrayList<String> date;
        public String amount;
        @SerializedName("op_type")
        public String opType;
        @SerializedName("op_type_desc")
        public String opTypeDesc;
        public String principal;

        @Override
        public String toString() {
            return "Item{" +
                    "amount='" + amount + '\'' +
                    ", recorId='" + recorId + '\'' +
                    ", date=" + date +
                    ", opType='" + opType + '\'' +
                    ", opTypeDesc='" + opTypeDesc + '\'' +
                    ", principal='" + principal + '\'' +
                    '}';
        }
    }
}
