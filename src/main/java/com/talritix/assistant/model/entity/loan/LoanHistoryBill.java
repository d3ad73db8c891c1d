/*
 * Holds one page of past loan bills: paging counters plus a list of Item summaries, parsed
 * together by objectFromData with the shared Gson. The outer total is an int, while each Item's
 * total is a String read from a nested object. They are separate values from different levels of
 * the JSON.
 */
package com.talritix.assistant.model.entity.loan;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class LoanHistoryBill implements Serializable {

    /**
     * These int counters stay 0 when their keys are missing from the JSON.
     */
    @SerializedName("page_index")
    public int pageIndex;
    @SerializedName("page_size")
    public int pageSize;
    public int size;
    public int total;
    public ArrayList<Item> list;

    /**
     * Item is a non-static inner class, so Java serialization of an Item also writes its enclosing
     * LoanHistoryBill.
     */
    public class Item implements Serializable {

        @SerializedName("bill_id")
        public String billId;
        @SerializedName("bill_name")
        public String billName;
        public String total;
        public String capital;
        public String interest;
        public String date;
        public String year;
        public String status;
        public String desc;

        @Override
        public String toString() {
            // capital is printed under the label principal, so the log output names it differently
            // from the field.
            return "Item{" +
                    "billId='" + billId + '\'' +
                    ", billName='" + billName + '\'' +
                    ", total='" + total + '\'' +
                    ", principal='" + capital + '\'' +
                    ", interest='" + interest + '\'' +
                    ", date='" + date + '\'' +
                    ", year='" + year + '\'' +
                    ", status='" + status + '\'' +
                    ", desc='" + desc + '\'' +
                    '}';
        }
    }

    public static LoanHistoryBill objectFromData(String str) {

        return GsonProvider.gson().fromJson(str, LoanHistoryBill.class);
    }

    @Override
    public String toString() {
        return "LoanHistoryBill{" +
                "list=" + list +
                ", pageIndex=" + pageIndex +
                ", pageSize=" + pageSize +
                ", size=" + size +
                ", total=" + total +
                '}';
    }
}
