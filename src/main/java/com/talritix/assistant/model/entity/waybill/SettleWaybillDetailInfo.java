/*
 * Parses one waybill settlement bill in a single Gson pass through objectFromData. Every top-level
 * part starts as an empty object or list, so a response that omits a key still yields non-null
 * parts, though a part sent as JSON null replaces its default with null.
 */
package com.talritix.assistant.model.entity.waybill;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A waybill settlement bill: the bill itself, how it was paid, and the waybills it settles with
 * their fee items.
 */
public class SettleWaybillDetailInfo {

    @SerializedName("settle_info")
    public SettleInfoBean settleInfo = new SettleInfoBean();
    /**
     * One entry per pay mode used on the bill; amounts are text, so any sum over payInfo must
     * parse them first.
     */
    @SerializedName("pay_info")
    public ArrayList<PayInfoBean> payInfo = new ArrayList<>();
    @SerializedName("order_info")
    public OrderInfoBean orderInfo = new OrderInfoBean();

    public static SettleWaybillDetailInfo objectFromData(String str) {
        return GsonProvider.getGson().fromJson(str, SettleWaybillDetailInfo.class);
    }

    /**
     * category "1" is a settled bill, anything else a cancelled one.
     */
    public static class SettleInfoBean {
        @SerializedName("bill_no")
        public String billNo;
        @SerializedName("category")
        public String category;
        @SerializedName("amount")
        public String amount;
        @SerializedName("op_name")
        public String opName;
        @SerializedName("settle_time")
        public String settleTime;
        @SerializedName("remark")
        public String remark;
    }

    public static class PayInfoBean {
        @SerializedName("pay_mode")
        public String payMode;
        @SerializedName("amount")
        public String amount;
        @SerializedName("bank_name")
        public String bankName;
        @SerializedName("bank_num")
        public String bankNum;
    }

    public static class OrderInfoBean {
        @SerializedName("data")
        public ArrayList<DataBean> data = new ArrayList<>();

        /**
         * One settled waybill: total is its amount as text and expense splits it into titled
         * items; nothing here checks that the items add up to total.
         */
        public static class DataBean {
            @SerializedName("order_num")
            public String orderNum;
            @SerializedName("total")
            public String total;
            /**
             * Starts empty, so a waybill sent without expense still gives a list to iterate.
             */
            @SerializedName("expense")
            public List<ExpenseBean> expense = new ArrayList<>();

            public static class ExpenseBean {
                @SerializedName("title")
                public String title;
                @SerializedName("amount")
                public String amount;
            }
        }
    }
}
