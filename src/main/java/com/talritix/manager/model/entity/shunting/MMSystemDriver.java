/*
 * Holds the system driver list, parsed from a JSON string by objectFromData with the shared Gson
 * instance. Each row gives a driver's id, name, phone, a status flag and a display sort string.
 */
package com.talritix.manager.model.entity.shunting;

import assistant.common.util.gson.GsonProvider;

import java.util.List;

/**
 * System driver list; the list is null when the key is absent.
 */
public class MMSystemDriver {

    private List<ListBean> list;

    public static MMSystemDriver objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, MMSystemDriver.class);
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String driverId;
        private String driverName;
        private String driverPhone;
        /**
         * Kept as text, so comparisons use strings such as "2", not numbers.
         */
        private String driverFlag; // 0 未认证，1 已认证，2 可邀请，3 已邀请
        /**
         * Starts empty and is the only field with a setter, so code that groups or sorts the list
         * fills it after parsing. Gson keeps the empty default only when the key is absent.
         */
        private String displaySortLetters = "";

        public String getDriverId() {
            return driverId;
        }

        public String getDriverName() {
            return driverName;
        }

        public String getDriverPhone() {
            return driverPhone;
        }

        public String getDriverFlag() {
            return driverFlag;
        }

        public String getDisplaySortLetters() {
            return displaySortLetters;
        }

        public void setDisplaySortLetters(String displaySortLetters) {
            this.displaySortLetters = displaySortLetters;
        }
    }
}
