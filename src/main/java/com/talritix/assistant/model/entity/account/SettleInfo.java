/*
 * Decodes a settlement page from JSON text through objectFromData into the lists and totals below.
 */
package com.talritix.assistant.model.entity.account;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of settlement records with the expense types to filter by and the total count.
 */
public class SettleInfo {

    @SerializedName("data")
    public ArrayList<DataBean> data = new ArrayList<>();
    /**
     * Named enumX because enum is a Java keyword, and the annotation maps it back to the "enum"
     * key. It starts as an empty EnumBean, but expenseTypeList stays null when the reply lacks it.
     */
    @SerializedName("enum")
    public EnumBean enumX = new EnumBean();
    @SerializedName("total_info")
    public TotalInfoBean totalInfo;

    public static SettleInfo objectFromData(String str) {
        return GsonProvider.getGson().fromJson(str, SettleInfo.class);
    }

    public static class EnumBean {
        @SerializedName("expense_type")
        public List<AccountSelectItem> expenseTypeList;
    }

    public static class TotalInfoBean {
        /**
         * Being an int, the JSON value must be a number or numeric text; totalInfo itself is null
         * when "total_info" is missing.
         */
        @SerializedName("count")
        public int count;
    }

    public static class DataBean {
        @SerializedName("trade_no")
        public String tradeNo;
        @SerializedName("order_num")
        public String orderNum;
        @SerializedName("expense_type")
        public String expenseType;
        @SerializedName("amount")
        public String amount;
        @SerializedName("create_time")
        public String createTime;
    }
}
