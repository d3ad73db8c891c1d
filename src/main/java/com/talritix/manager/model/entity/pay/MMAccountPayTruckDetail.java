/*
 * Holds a list of truck payment rows, each with batch, driver, plate, route, amount and payment
 * status. Either the whole list or a single row can be built from a JSON string through its
 * objectFromData factory, which uses the shared Gson instance from GsonProvider. No field carries
 * an annotation, so the field names are the JSON keys.
 */
package com.talritix.manager.model.entity.pay;

import assistant.common.util.gson.GsonProvider;

import java.util.List;

public class MMAccountPayTruckDetail {

    private List<ListBean> list;

    /**
     * Parses the whole payload; the list stays null when the JSON has no list key.
     */
    public static MMAccountPayTruckDetail objectFromData(String str) {

        return GsonProvider.get().fromJson(str, MMAccountPayTruckDetail.class);
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String carBatch;
        private String driverName;
        private String carNum;
        private String startCity;
        /**
         * Destinations come as a JSON array of strings, so one row can list several cities.
         */
        private List<String> toCity;
        /**
         * The amount is kept as the raw string from JSON and is not parsed to a number.
         */
        private String amount;
        private String payStatus;


        public static ListBean objectFromData(String str) {

            return GsonProvider.get().fromJson(str, ListBean.class);
        }

        public String getCarBatch() {
            return carBatch;
        }

        public String getDriverName() {
            return driverName;
        }

        public String getCarNum() {
            return carNum;
        }

        public String getStartCity() {
            return startCity;
        }

        public List<String> getToCity() {
            return toCity;
        }

        public String getAmount() {
            return amount;
        }

        public String getPayStatus() {
            return payStatus;
        }

        public void setCarBatch(String carBatch) {
            this.carBatch = carBatch;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public void setCarNum(String carNum) {
            this.carNum = carNum;
        }

        public void setStartCity(String startCity) {
            this.startCity = startCity;
        }

        public void setToCity(List<String> toCity) {
            this.toCity = toCity;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

    }
}
