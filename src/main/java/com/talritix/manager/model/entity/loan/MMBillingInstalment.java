/*
 * Describes how a bill amount can be split into instalments: bill totals, a repay date, a tips
 * block and one InstalmentListBean per period option with its rate, repayment and fee.
 * objectFromData fills it from JSON through Gson, and the private fields are read through getters,
 * with only amount having a setter. String fields start as "" and the list starts empty, so on
 * instances made by the no-arg constructor a key missing from the JSON reads back as empty rather
 * than null.
 */
package com.talritix.manager.model.entity.loan;

import assistant.common.util.gson.GsonProvider;

import com.talritix.manager.model.entity.base.MMModel;

import java.util.ArrayList;
import java.util.List;

public class MMBillingInstalment extends MMModel {
    /**
     * amount : 1000.00
     * minNeedPay : 100.00
     * maxDivideAmount : 1000.00
     * amountAfterDivide :
     * billRepayDate : 2018-02-28
     * instalmentList : [{"periods":"1","rate":"0.00","repayment":"555.12","poundage":"0.00"},{"periods":"2","rate":"0.06%","repayment":"550,13","poundage":"434.87"}]
     */

    private String amount = "";
    private String minNeedPay = "";
    private String maxDivideAmount = "";
    private String amountAfterDivide = "";
    private String billRepayDate = "";
    /**
     * Unlike the other fields it has no initialiser, so it stays null when the JSON has no
     * instalmentTips object.
     */
    public InstalmentTips instalmentTips;
    /**
     * getInstalmentList hands out this list itself, so a caller that modifies it changes the
     * model.
     */
    private List<InstalmentListBean> instalmentList = new ArrayList<>();

    public static MMBillingInstalment objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, MMBillingInstalment.class);
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getMaxDivideAmount() {
        return maxDivideAmount;
    }

    public String getAmountAfterDivide() {
        return amountAfterDivide;
    }

    public String getBillRepayDate() {
        return billRepayDate;
    }

    public List<InstalmentListBean> getInstalmentList() {
        return instalmentList;
    }

    /**
     * One period option with values kept as strings exactly as sent; the sample mixes a bare rate
     * "0.00" with "0.06%", so parsing them as numbers needs care.
     */
    public static class InstalmentListBean {
        /**
         * periods : 1
         * rate : 0.00
         * repayment : 555.12
         * poundage : 0.00
         */
        private String periods = "";
        private String rate = "";
        private String repayment = "";
        private String poundage = "";

        public static InstalmentListBean objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, InstalmentListBean.class);
        }

        public String getRepayment() {
            return repayment;
        }

        public String getPoundage() {
            return poundage;
        }

        public String getPeriods() {
            return periods;
        }

        public String getRate() {
            return rate;
        }
    }

    /**
     * Tips block with a title, a description and a list of period/rate pairs; every field defaults
     * to empty.
     */
    public static class InstalmentTips {
        public String title = "";
        public String desc = "";
        public ArrayList<Detail> detail = new ArrayList<>();

        public static class Detail {
            public String periods = "";
            public String rate = "";
        }
    }
}
