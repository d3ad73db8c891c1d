/*
 * Describes one shuttle task for a vehicle batch: counts, driver, source and destination points,
 * and a station. The nested response type carries a page of these tasks, together with the
 * has_next value from the same payload.
 */
package com.talritix.manager.model.entity;

import com.talritix.manager.model.entity.base.MMModel;

import java.util.ArrayList;

public class ShuttleTaskItem extends MMModel {

    /**
     * Count fields are Strings, so the caller must parse them before doing arithmetic.
     */
    private String actual_shuttle_numbers;
    private String batch_state;
    private String car_batch;
    private String car_number;
    private String car_record_id;
    private String carrecord_driver_name;
    private String duser_id;
    private String numbers;
    private String order_count;
    private String shuttle_src_point;
    private String shuttle_dst_point;
    private String station;

    /**
     * Held as an int here, whereas ShuttleUnloadHistoryItem keeps car_record_flag as a String. A
     * missing key reads as 0.
     */
    private int car_record_flag;

    public int getCar_record_flag() {
        return car_record_flag;
    }

    /**
     * actual_shuttle_numbers, shuttle_src_point and shuttle_dst_point have getters only, so they
     * change only through deserialisation.
     */
    public String getActual_shuttle_numbers() {
        return actual_shuttle_numbers;
    }

    public String getOrder_count() {
        return order_count;
    }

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

    public String getCarrecord_driver_name() {
        return carrecord_driver_name;
    }

    public void setCarrecord_driver_name(String carrecord_driver_name) {
        this.carrecord_driver_name = carrecord_driver_name;
    }

    public String getDuser_id() {
        return duser_id;
    }

    public void setDuser_id(String duser_id) {
        this.duser_id = duser_id;
    }

    public void setOrder_count(String order_count) {
        this.order_count = order_count;
    }

    public String getNumbers() {
        return numbers;
    }

    public void setNumbers(String numbers) {
        this.numbers = numbers;
    }

    public String getStation() {
        return station;
    }

    public void setStation(String station) {
        this.station = station;
    }

    public void setCar_record_id(String car_record_id) {
        this.car_record_id = car_record_id;
    }

    public String getCar_record_id() {
        return car_record_id;
    }

    public String getShuttle_dst_point() {
        return shuttle_dst_point;
    }

    public String getShuttle_src_point() {
        return shuttle_src_point;
    }

    /**
     * A page of tasks. Its fields are package-private, so code in the same package can reach them
     * without the accessors.
     */
    public static class ShuttleTaskResponseItem extends MMModel {
        /**
         * Null if the payload has no batch key; setBatch replaces the list as a whole.
         */
        ArrayList<ShuttleTaskItem> batch;
        /**
         * Kept as the raw int from the payload; this class does not interpret it.
         */
        int has_next;

        public int getHas_next() {
            return has_next;
        }

        public ArrayList<ShuttleTaskItem> getBatch() {
            return batch;
        }

        public void setBatch(ArrayList<ShuttleTaskItem> batch) {
            this.batch = batch;
        }
    }
}
