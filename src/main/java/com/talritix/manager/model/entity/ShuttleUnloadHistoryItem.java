/*
 * Represents one entry of a shuttle unload history: batch, vehicle, driver, order count, unload
 * time, and the shuttled and unloaded counts. The nested response type extends the entry class
 * itself. A response object therefore carries every entry field, plus a batch list of entries and
 * a has_next value. Because of that inheritance, top-level keys in a response payload that match
 * entry fields also land on the response object.
 */
package com.talritix.manager.model.entity;

import com.talritix.manager.model.entity.base.MMModel;

import java.util.ArrayList;

public class ShuttleUnloadHistoryItem extends MMModel {

    private String batch_state;
    private String car_batch;
    private String car_number;
    private String car_record_id;
    /**
     * A String here, unlike the int car_record_flag in ShuttleTaskItem, so comparisons against it
     * must use string equality.
     */
    private String car_record_flag;
    private String carrecord_driver_name;
    private String carrecord_driver_phone;
    private String order_count;
    /**
     * unload_time and the three count fields below it have getters only, so they are set only by
     * parsing.
     */
    private String unload_time;
    private String actual_shuttle_numbers;
    private String actual_unload_numbers;
    private String ununload_numbers;

    public String getBatch_state() {
        return batch_state;
    }

    public void setBatch_state(String batch_state) {
        this.batch_state = batch_state;
    }

    public String getCar_batch() {
        return car_batch;
    }

    public void setCar_batch(String car_batch) {
        this.car_batch = car_batch;
    }

    public String getCar_number() {
        return car_number;
    }

    public void setCar_number(String car_number) {
        this.car_number = car_number;
    }

    public String getCar_record_id() {
        return car_record_id;
    }

    public void setCar_record_id(String car_record_id) {
        this.car_record_id = car_record_id;
    }

    public String getCarrecord_driver_name() {
        return carrecord_driver_name;
    }

    public void setCarrecord_driver_name(String carrecord_driver_name) {
        this.carrecord_driver_name = carrecord_driver_name;
    }

    public String getCarrecord_driver_phone() {
        return carrecord_driver_phone;
    }

    public void setCarrecord_driver_phone(String carrecord_driver_phone) {
        this.carrecord_driver_phone = carrecord_driver_phone;
    }

    public String getOrder_count() {
        return order_count;
    }

    public void setOrder_count(String order_count) {
        this.order_count = order_count;
    }

    public String getUnload_time() {
        return unload_time;
    }

    public String getActual_shuttle_numbers() {
        return actual_shuttle_numbers;
    }

    public String getActual_unload_numbers() {
        return actual_unload_numbers;
    }

    public String getUnunload_numbers() {
        return ununload_numbers;
    }

    public String getCar_record_flag() {
        return car_record_flag;
    }

    /**
     * Reuses all of the entry's fields by inheritance; only has_next and batch are new.
     */
    public static class ShuttleUnloadHistoryResponseItem extends ShuttleUnloadHistoryItem {
        private int has_next;

        /**
         * Replaces the list as a whole. Java allows this setter to refer to a field declared
         * further down the class.
         */
        public void setBatch(ArrayList<ShuttleUnloadHistoryItem> batch) {
            this.batch = batch;
        }

        /**
         * Starts as an empty list, so when the object comes from its constructor and nothing
         * replaces it, getBatch returns an empty list rather than null.
         */
        private ArrayList<ShuttleUnloadHistoryItem> batch = new ArrayList<ShuttleUnloadHistoryItem>();

        public int getHas_next() {
            return has_next;
        }

        public ArrayList<ShuttleUnloadHistoryItem> getBatch() {
            return batch;
        }
    }
}
