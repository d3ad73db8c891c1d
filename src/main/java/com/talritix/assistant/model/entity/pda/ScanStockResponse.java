package com.talritix.assistant.model.entity.pda;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Result of a stock (warehouse-in) scan: the order links that went in, and the orders that failed
 * with the reason.
 */
public class ScanStockResponse {

    @SerializedName("success_id")
    public ArrayList<String> successOrders = new ArrayList<>();
    @SerializedName("failed_detail")
    public ArrayList<ErrMsg> failedOrders;

    public static class ErrMsg {
        @SerializedName(value = "number", alternate = "order_num")
        public String num;
        @SerializedName("msg")
        public String detail;
    }
}
