/*
 * Wraps a list of vehicle suggestions, each describing a truck and its driver. The outer class
 * only holds the list and replaces it as a whole. A single entry is parsed through the nested
 * class's objectFromData, which uses the shared Gson instance from GsonProvider. Neither class
 * extends MMModel, unlike the other models here, and printing the wrapper prints each entry
 * through the list's own toString.
 */
package com.talritix.manager.model.entity;

import assistant.common.util.gson.GsonProvider;

import java.util.List;

public class ShuttleSugData {

    /**
     * Entries taken from the JSON key data; null until set or parsed.
     */
    private List<ShuttleSugItemData> data;

    /**
     * One suggestion: vehicle number, ids, driver details, capacity and state, all held as
     * Strings.
     */
    public static class ShuttleSugItemData {

        private String car_number;
        private String duser_id;
        private String truck_id;
        private String driver_name;
        private String driver_phone;
        private String car_weight;
        private String car_volume;
        private String truck_state;
        private String name;

        /**
         * Parses one suggestion entry only; this method does not parse the outer wrapper or its
         * list.
         */
        public static ShuttleSugItemData objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, ShuttleSugItemData.class);
        }

        public String getCar_number() {
            return car_number;
        }

        public void setCar_number(String car_number) {
            this.car_number = car_number;
        }

        public String getDriver_name() {
            return driver_name;
        }

        public void setDriver_name(String driver_name) {
            this.driver_name = driver_name;
        }

        public String getDriver_phone() {
            return driver_phone;
        }

        public void setDriver_phone(String driver_phone) {
            this.driver_phone = driver_phone;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTruck_id() {
            return truck_id;
        }

        public void setTruck_id(String truck_id) {
            this.truck_id = truck_id;
        }

        public String getDuser_id() {
            return duser_id;
        }

        public void setDuser_id(String duser_id) {
            this.duser_id = duser_id;
        }

        @Override
        public String toString() {
            // Prints all nine fields inside quotes, so a null field shows as 'null' between the
            // quotes.
            return "ShuttleSugItemData{" +
                    "car_number='" + car_number + '\'' +
                    ", duser_id='" + duser_id + '\'' +
                    ", truck_id='" + truck_id + '\'' +
                    ", driver_name='" + driver_name + '\'' +
                    ", driver_phone='" + driver_phone + '\'' +
                    ", car_weight='" + car_weight + '\'' +
                    ", car_volume='" + car_volume + '\'' +
                    ", truck_state='" + truck_state + '\'' +
                    ", name='" + name + '\'' +
                    '}';
        }
    }

    public List<ShuttleSugItemData> getData() {
        return data;
    }

    public void setData(List<ShuttleSugItemData> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Hands entry formatting to the list's toString, which calls ShuttleSugItemData.toString
        // for each element; a null list prints as data=null.
        return "ShuttleSugData{" +
                "data=" + data +
                '}';
    }
}
