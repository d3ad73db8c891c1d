/*
 * Holds one consignor's CRM detail as decoded from JSON: rows of per-period freight analysis, plus
 * the consignor's order list. objectFromData passes the whole JSON string to the shared Gson
 * instance. Gson fills the outer object and both nested row types through their no-arg
 * constructors. Lists therefore start empty and string fields start as "", and they keep those
 * values when the JSON leaves out their keys. Amounts, dates and counts all stay as the strings
 * the server sent.
 */
package com.talritix.assistant.model.entity.crm;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CorConsignorInfo {

    @SerializedName("per_cor_analyse")
    public List<PerCorAnalyse> perCorAnalyses;
    @SerializedName("order_list")
    public List<CorOrder> orderList;

    /**
     * With empty lists, callers can iterate without a null check when the keys are absent from the
     * JSON; an explicit JSON null would still replace them.
     */
    public CorConsignorInfo() {
        perCorAnalyses = new ArrayList<>();
        orderList = new ArrayList<>();
    }

    /**
     * Returns null for a null or empty string, as Gson does; malformed JSON comes out as a Gson
     * syntax exception.
     */
    public static CorConsignorInfo objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, CorConsignorInfo.class);
    }

    /**
     * One analysis row: the freight figure arrives both raw (originFreight) and as display text,
     * with the unit held in its own string.
     */
    public static class PerCorAnalyse {

        @SerializedName("date")
        public String date;
        @SerializedName("origin_freight")
        public String originFreight;
        @SerializedName("show_freight")
        public String showFreight;
        @SerializedName("show_freight_unit")
        public String showFreightUnit;

        public PerCorAnalyse() {
            date = "";
            originFreight = "";
            showFreight = "";
            showFreightUnit = "";
        }
    }

    /**
     * One order row; every field defaults to "" so a partly filled row still carries no nulls for
     * missing keys.
     */
    public static class CorOrder {

        @SerializedName("order_num")
        public String orderNum;
        @SerializedName("billing_date")
        public String billingDate;
        @SerializedName("start")
        public String start;
        @SerializedName("arr")
        public String arr;
        @SerializedName("cor_name")
        public String corName;
        @SerializedName("cee_name")
        public String ceeName;
        @SerializedName("total_price")
        public String totalPrice;
        @SerializedName("pay_mode")
        public String payMode;
        @SerializedName("g_name")
        public String gName;
        @SerializedName("g_n")
        public String gN;
        @SerializedName("g_weight")
        public String gWeight;
        @SerializedName("g_volume")
        public String gVolume;

        public CorOrder() {
            orderNum = "";
            billingDate = "";
            start = "";
            arr = "";
            corName = "";
            ceeName = "";
            totalPrice = "";
            payMode = "";
            gName = "";
            gN = "";
            gWeight = "";
            gVolume = "";
        }
    }
}
