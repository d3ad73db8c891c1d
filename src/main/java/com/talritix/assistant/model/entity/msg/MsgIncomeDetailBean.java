/*
 * Models an income detail payload made of a summary and a list of rows, parsed with the shared
 * Gson instance. Callers read the two parts through getBase and getList. The outer class has no
 * setters, so both parts are set only by parsing. Both nested classes use the same JSON keys as
 * their counterparts in MsgDailyOperationBean.
 */
package com.talritix.assistant.model.entity.msg;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class MsgIncomeDetailBean implements Serializable{

    // Field names are the JSON keys read by Gson
    private BaseEntity inconme;
    /**
     * The key income_detail comes from the field name. getList returns this same list object, so
     * changes a caller makes to it show up in the bean.
     */
    private ArrayList<ListEntity> income_detail;

    public static MsgIncomeDetailBean objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, MsgIncomeDetailBean.class);
    }

    /**
     * Returns the summary parsed from the key inconme; a payload that sends the summary under any
     * other key leaves this null.
     */
    public BaseEntity getBase() {
        return inconme;
    }

    public ArrayList<ListEntity> getList() {
        return income_detail;
    }

    /**
     * Serializable like the outer class, so Java serialization of a bean with a
     * non-null inconme includes it.
     */
    public static class BaseEntity implements Serializable {

        /**
         * Reads the same keys as MsgDailyOperationBean.IncomeEntity, without income_price_todo.
         */
        @SerializedName("order_count")
        private String orderCount;
        @SerializedName("income_price")
        private String incomePrice;
        @SerializedName("actual_price")
        private String actualPrice;
        @SerializedName("back_price")
        private String backPrice;
        @SerializedName("co_delivery")
        private String coDelivery;

        public static BaseEntity objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, BaseEntity.class);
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

        public void setBackPrice(String backPrice) {
            this.backPrice = backPrice;
        }

        public void setCoDelivery(String coDelivery) {
            this.coDelivery = coDelivery;
        }
    }

    public static class ListEntity implements Serializable {

        private String title;
        private String total;
        private String todo;

        /**
         * Parses one row on its own, for example a single element of the income_detail array.
         */
        public static ListEntity objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, ListEntity.class);
        }

        public String getTitle() {
            return title;
        }

        public String getTodo() {
            return todo;
        }

        public String getTotal() {
            return total;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTodo(String todo) {
            this.todo = todo;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }
}
