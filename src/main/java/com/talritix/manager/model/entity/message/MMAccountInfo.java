/*
 * Gson model of a paged bill statement: paging counters, company and title text, a totals block
 * and a list of bill rows. Each static objectFromData parses a JSON string with the shared Gson
 * instance from GsonProvider. Amounts stay as the strings received, so no numeric conversion
 * happens here.
 */
package com.talritix.manager.model.entity.message;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MMAccountInfo {

    @SerializedName("pageIndex")
    public int pageIndex;
    @SerializedName("total")
    public int total;
    @SerializedName("companyName")
    public String companyName;
    @SerializedName("snapId")
    public String snapId;
    @SerializedName("titleReceiver")
    public String titleReceiver;
    @SerializedName("noticeType")
    public String noticeType;
    @SerializedName("titleCreate")
    public String titleCreate;
    @SerializedName("sum")
    public SumBean sum;
    @SerializedName("accountDesc")
    public String accountDesc;
    @SerializedName("pageSize")
    public int pageSize;
    @SerializedName("accountDate")
    public String accountDate;
    @SerializedName("titleSender")
    public String titleSender;
    @SerializedName("list")
    public ArrayList<BillDetail> list;

    /**
     * Malformed JSON makes Gson throw, and nothing here catches it.
     */
    public static MMAccountInfo objectFromData(String str) {

        return GsonProvider.get().fromJson(str, MMAccountInfo.class);
    }

    /**
     * Totals for the whole statement, in the same string form as each row's amounts.
     */
    public static class SumBean {

        @SerializedName("coDeliveryToDo")
        public String coDeliveryToDo;
        @SerializedName("needPayPrice")
        public String needPayPrice;
        @SerializedName("totalFreightPrice")
        public String totalFreightPrice;

        public static SumBean objectFromData(String str) {
            return GsonProvider.get().fromJson(str, SumBean.class);
        }
    }

    /**
     * One bill row; every field starts as an empty string, so a key missing from the JSON reads as
     * "" rather than null.
     */
    public static class BillDetail {

        @SerializedName("index")
        public String index = "";
        @SerializedName("orderNum")
        public String orderNum = "";
        @SerializedName("billingDate")
        public String billingDate = "";
        @SerializedName("startCity")
        public String startCity = "";
        @SerializedName("toCity")
        public String toCity = "";
        @SerializedName("needPayPrice")
        public String needPayPrice = "";
        @SerializedName("coDeliveryToDo")
        public String coDeliveryToDo = "";
        @SerializedName("totalFreightPrice")
        public String totalFreightPrice = "";
        @SerializedName("consigneeName")
        public String consigneeName = "";
        @SerializedName("goodsName")
        public String goodsName = "";
        @SerializedName("number")
        public String number = "";
        @SerializedName("weight")
        public String weight = "";
    }
}
