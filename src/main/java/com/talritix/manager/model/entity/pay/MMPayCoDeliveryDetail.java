/*
 * Models a collect-on-delivery payment detail response as a list of rows. Each row gives an
 * order's id and number, its route cities, the amount, the payee, the bank card text and a status.
 * All of these are read through getters after Gson fills the private fields.
 */
package com.talritix.manager.model.entity.pay;

import java.util.List;

/**
 * Gson entity for a collect-on-delivery payment detail response; fields stay null when the JSON
 * omits them.
 */
public class MMPayCoDeliveryDetail {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * There is one row per order. Every value, the amount included, is kept as the server's text,
     * so any arithmetic needs parsing first.
     */
    public static class ListBean {

        private String orderId;
        private String orderNum;
        private String startCity;
        private String toCity;
        private String amount;
        private String payeeName;
        private String bankcardInfo;
        private String status;

        public String getOrderId() {
            return orderId;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public String getStartCity() {
            return startCity;
        }

        public String getToCity() {
            return toCity;
        }

        public String getAmount() {
            return amount;
        }

        public String getPayeeName() {
            return payeeName;
        }

        public String getBankcardInfo() {
            return bankcardInfo;
        }

        public String getStatus() {
            return status;
        }
    }
}
