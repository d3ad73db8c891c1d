/*
 * Models a daily operations summary read from JSON: base vehicle figures, income totals, warning
 * counts, an income breakdown list and a sub section. All figures are kept as strings, so callers
 * must parse or format them. Each nested entity has its own objectFromData, which lets one section
 * be parsed without the others. The outer bean has setters only for base, income and warn, so
 * incomeDetail and sub are set only by parsing.
 */
package com.talritix.assistant.model.entity.msg;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class MsgDailyOperationBean implements Serializable {

    @SerializedName("base")
    private BaseEntity base;
    @SerializedName("income")
    private IncomeEntity income;
    @SerializedName("warn")
    private WarnEntity warn;
    @SerializedName("income_detail")
    private ArrayList<ListEntity> incomeDetail;
    /**
     * Read from the key sub into MsgDailyMultiCompany; nothing in this class inspects it further.
     */
    @SerializedName("sub")
    private MsgDailyMultiCompany sub;

    public static MsgDailyOperationBean objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, MsgDailyOperationBean.class);
    }

    public BaseEntity getBase() {
        return base;
    }

    public IncomeEntity getIncome() {
        return income;
    }

    public ArrayList<ListEntity> getIncomeDetail() {
        return incomeDetail;
    }

    public MsgDailyMultiCompany getSub() {
        return sub;
    }

    public WarnEntity getWarn() {
        return warn;
    }

    public void setBase(BaseEntity base) {
        this.base = base;
    }

    public void setIncome(IncomeEntity income) {
        this.income = income;
    }

    public void setWarn(WarnEntity warn) {
        this.warn = warn;
    }

    public static class BaseEntity implements Serializable {

        /**
         * Kept as received strings, so an empty string or null can reach callers, who must check
         * before parsing a number.
         */
        @SerializedName("car_start_count")
        private String carStartCount;
        @SerializedName("total_per_profit")
        private String totalPerProfit;
        @SerializedName("average_car_profit_rate")
        private String averageCarProfitRate;

        public static BaseEntity objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, BaseEntity.class);
        }

        public String getCarStartCount() {
            return carStartCount;
        }

        public String getTotalPerProfit() {
            return totalPerProfit;
        }

        public String getAverageCarProfitRate() {
            return averageCarProfitRate;
        }

        public void setCarStartCount(String carStartCount) {
            this.carStartCount = carStartCount;
        }

        public void setTotalPerProfit(String totalPerProfit) {
            this.totalPerProfit = totalPerProfit;
        }

        public void setAverageCarProfitRate(String averageCarProfitRate) {
            this.averageCarProfitRate = averageCarProfitRate;
        }
    }

    /**
     * Uses the same keys as MsgIncomeDetailBean.BaseEntity, plus income_price_todo.
     */
    public static class IncomeEntity implements Serializable {

        @SerializedName("order_count")
        private String orderCount;
        @SerializedName("income_price")
        private String incomePrice;

        @SerializedName("actual_price")
        private String actualPrice;
        @SerializedName("income_price_todo")
        private String incomePriceTodo;
        @SerializedName("back_price")
        private String backPrice;
        @SerializedName("co_delivery")
        private String coDelivery;

        public static IncomeEntity objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, IncomeEntity.class);
        }

        public String getOrderCount() {
            return orderCount;
        }

        public String getIncomePrice() {
            return incomePrice;
        }

        public String getActualPrice() {
            return actualPrice;
        }

        public String getIncomePriceTodo() {
            return incomePriceTodo;
        }

        public String getBackPrice() {
            return backPrice;
        }

        public String getCoDelivery() {
            return coDelivery;
        }

        public void setOrderCount(String orderCount) {
            this.orderCount = orderCount;
        }

        public void setIncomePrice(String incomePrice) {
            this.incomePrice = incomePrice;
        }

        public void setActualPrice(String actualPrice) {
            this.actualPrice = actualPrice;
        }

        public void setIncomePriceTodo(String incomePriceTodo) {
            this.incomePriceTodo = incomePriceTodo;
        }

        public void setBackPrice(String backPrice) {
            this.backPrice = backPrice;
        }

        public void setCoDelivery(String coDelivery) {
            this.coDelivery = coDelivery;
        }
    }

    /**
     * Field names double as JSON keys. These are the same three keys that
     * MsgIncomeDetailBean.ListEntity reads into private fields.
     */
    public static class ListEntity implements Serializable {
        public String title;
        public String total;
        public String todo;
    }


    /**
     * Each warning count arrives as its own string, one per category, plus a total.
     */
    public static class WarnEntity implements Serializable {

        @SerializedName("order_warn_cnt")
        private String orderWarnCnt;
        @SerializedName("profit_rate_warn_cnt")
        private String profitRateWarnCnt;
        @SerializedName("load_rate_warn_cnt")
        private String loadRateWarnCnt;
        @SerializedName("trans_overrun_warn_cnt")
        private String transOverrunWarnCnt;
        @SerializedName("stock_overrun_warn_cnt")
        private String stockOverrunWarnCnt;
        /**
         * Taken from the payload as sent. Nothing here adds up the five category counts, so the
         * total is never checked against them.
         */
        @SerializedName("total_warn_cnt")
        private String totalWarnCnt;

        public static WarnEntity objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, WarnEntity.class);
        }

        public String getOrderWarnCnt() {
            return orderWarnCnt;
        }

        public String getProfitRateWarnCnt() {
            return profitRateWarnCnt;
        }

        public String getLoadRateWarnCnt() {
            return loadRateWarnCnt;
        }

        public String getTransOverrunWarnCnt() {
            return transOverrunWarnCnt;
        }

        public String getStockOverrunWarnCnt() {
            return stockOverrunWarnCnt;
        }

        public String getTotalWarnCnt() {
            return totalWarnCnt;
        }

        public void setOrderWarnCnt(String orderWarnCnt) {
            this.orderWarnCnt = orderWarnCnt;
        }

        public void setProfitRateWarnCnt(String profitRateWarnCnt) {
            this.profitRateWarnCnt = profitRateWarnCnt;
        }

        public void setLoadRateWarnCnt(String loadRateWarnCnt) {
            this.loadRateWarnCnt = loadRateWarnCnt;
        }

        public void setTransOverrunWarnCnt(String transOverrunWarnCnt) {
            this.transOverrunWarnCnt = transOverrunWarnCnt;
        }

        public void setStockOverrunWarnCnt(String stockOverrunWarnCnt) {
            this.stockOverrunWarnCnt = stockOverrunWarnCnt;
        }

        public void setTotalWarnCnt(String totalWarnCnt) {
            this.totalWarnCnt = totalWarnCnt;
        }
    }
}
