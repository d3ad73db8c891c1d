/*
 * Gson-bound model of a profit report response, with data_content, tab, an organisation list,
 * per-period rows in list and a formula. objectFromData parses a whole JSON string through the
 * shared Gson from GsonProvider. Each nested class has the same static parser, so a single row or
 * formula fragment can be parsed alone. Row amounts are kept as strings and never converted here.
 */
package com.talritix.assistant.model.entity.report;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProfitBITotalBean {


    public String data_content;
    public String tab;
    public List<CompanyBean> org_list;
    /**
     * Rows in the order the payload lists them; a missing list key leaves this null.
     */
    public List<ListBean> list;
    public FormulaBean formula;


    public static ProfitBITotalBean objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, ProfitBITotalBean.class);
    }

    public static class ListBean {

        public String billing_time;
        public String billing_month;
        @SerializedName("Order|cor_pick_dist")
        public String cor_pick_dist;
        @SerializedName("Order|cee_pick_dist")
        public String cee_pick_dist;
        @SerializedName("Order|od_delivery_f")
        public String od_delivery_f;
        @SerializedName("Order|d_profit")
        public String d_profit;
        @SerializedName("Order|pickup_f")
        public String pickup_f;
        @SerializedName("Order|daily_income")
        public String daily_income;
        @SerializedName("Order|daily_expend")
        public String daily_expend;
        @SerializedName("Order|main_bus_income")
        public String main_bus_income;
        @SerializedName("Order|main_bus_expend")
        public String main_bus_expend;
        @SerializedName("Order|profit")
        public String profit;

        public static ListBean objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, ListBean.class);
        }
    }

    public static class FormulaBean {

        /**
         * Terms of the formula, each an operator, a ratio and a list of item names, all kept as
         * plain strings.
         */
        public List<FormulaDtBean> formulaDt;

        public static FormulaBean objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, FormulaBean.class);
        }

        public static class FormulaDtBean {

            public String operator;
            public String ratio;
            public List<String> itemList;

            public static FormulaDtBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, FormulaDtBean.class);
            }
        }
    }
}
