/*
 * Decodes a trade page from JSON text through objectFromData. Each row may carry linked order,
 * remark and freight payment parts, and any of them is null when its key is absent.
 */
package com.talritix.assistant.model.entity.account;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of trade records with the filter options (enum) and the total count for paging.
 */
public class TradeInfo {

    /**
     * Defaults to an empty list, so a reply without "data" gives zero rows rather than null.
     */
    @SerializedName("data")
    public ArrayList<DataBean> data = new ArrayList<>();
    /**
     * enumX stands for the "enum" key, which is a Java keyword; it starts as an empty holder, but
     * its two lists stay null unless the reply fills them.
     */
    @SerializedName("enum")
    public EnumBean enumX = new EnumBean();
    @SerializedName("total_info")
    public TotalInfoBean totalInfo;

    public static TradeInfo objectFromData(String str) {
        return GsonProvider.getGson().fromJson(str, TradeInfo.class);
    }

    public static class EnumBean {
        @SerializedName("op_type")
        public List<AccountSelectItem> opType;
        @SerializedName("income_expense")
        public List<AccountSelectItem> incomeExpense;
    }

    public static class TotalInfoBean {
        /**
         * An int, so a count sent as non-numeric text makes parsing fail; totalInfo is null when
         * "total_info" is absent.
         */
        @SerializedName("count")
        public int count;
    }

    /**
     * One trade: amount is signed (negative is money out), aAmount the balance after it.
     */
    public static class DataBean {
        @SerializedName("trade_id")
        public String tradeId;
        @SerializedName("trade_no")
        public String tradeNo;
        @SerializedName("op_type_disp")
        public String opTypeDisp;
        @SerializedName("create_time")
        public String createTime;
        /**
         * amount and aAmount stay as text, so their sign and decimals are exactly what the server
         * wrote.
         */
        @SerializedName("amount")
        public String amount;
        @SerializedName("a_amount")
        public String aAmount;
        @SerializedName("consume_state")
        public String consumeState;
        /**
         * Maps "conn_info"; the annotation sets the key, so the Java field name does not affect
         * parsing.
         */
        @SerializedName("conn_info")
        public ConnInfoBean connInfoBean;
        @SerializedName("remark_info")
        public RemarkInfoBean remarkInfo;
        @SerializedName("tr_fare_info")
        public TrFareInfoBean trFareInfo;
    }

    public static class ConnInfoBean {
        @SerializedName("order_num")
        public String orderNum;
    }

    public static class RemarkInfoBean {
        @SerializedName("summary")
        public String summary;
    }

    /**
     * The freight payment a trade pays: the truck, the driver, the line and the payee's card.
     */
    public static class TrFareInfoBean {
        @SerializedName("truck_t")
        public String truckT;
        @SerializedName("b_dr_name")
        public String bDrName;
        @SerializedName("b_dr_phone")
        public String bDrPhone;
        @SerializedName("line_name")
        public String lineName;
        @SerializedName("pf_receiver")
        public String pfReceiver;
        @SerializedName("pf_card_num")
        public String pfCardNum;
        @SerializedName("pf_open_bank")
        public String pfOpenBank;
        /**
         * Kept as raw text; its values are not interpreted here.
         */
        @SerializedName("pf_op_status")
        public String pfOpStatus;
        @SerializedName("remark")
        public String remark;
    }
}
