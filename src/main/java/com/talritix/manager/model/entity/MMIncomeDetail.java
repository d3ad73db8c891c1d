package com.talritix.manager.model.entity;

import com.talritix.manager.model.entity.base.MMModel;

import java.util.List;

public class MMIncomeDetail extends MMModel {

    /**
     * Starts non-null so getBase works before any setBase; list, by contrast, stays null until
     * setList is called.
     */
    private BaseEntity base = new BaseEntity();

    private List<ListEntity> list;

    public BaseEntity getBase() {
        return base;
    }

    public void setBase(BaseEntity base) {
        this.base = base;
    }

    public List<ListEntity> getList() {
        return list;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    /**
     * As a non-static inner class, each BaseEntity is tied to an enclosing MMIncomeDetail, and
     * creating one needs that outer instance, e.g. detail.new BaseEntity().
     */
    public class BaseEntity extends MMModel {

        /**
         * Only co_delivery and order_count have setters; the other amounts are exposed through
         * getters alone.
         */
        private String income_price;
        private String back_price;
        private String income_price_todo;
        private String actual_price;
        private String co_delivery;
        private String order_count;

        public void setCo_delivery(String co_delivery) {
            this.co_delivery = co_delivery;
        }

        public void setOrder_count(String order_count) {
            this.order_count = order_count;
        }

        public String getActual_price() {
            return actual_price;
        }

        public String getBack_price() {
            return back_price;
        }

        public String getCo_delivery() {
            return co_delivery;
        }

        public String getIncome_price() {
            return income_price;
        }

        public String getOrder_count() {
            return order_count;
        }
    }

    /**
     * Static, so rows can be created on their own, e.g. new ListEntity("Freight", "100", "60",
     * "40").
     */
    public static class ListEntity extends MMModel {

        private String title;
        private String total;
        private String done;
        private String todo;

        public ListEntity(String title, String total, String done, String todo) {
            this.title = title;
            this.total = total;
            this.done = done;
            this.todo = todo;
        }

        public void setDone(String done) {
            this.done = done;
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

        public String getDone() {
            return done;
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
    }
}
