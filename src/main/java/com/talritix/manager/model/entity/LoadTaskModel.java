/*
 * Loading batch model holding vehicle, driver, route, station, count, weight and volume data, plus
 * LoadTAskResponse, which wraps one page of such batches with a has_next marker. batch_state and
 * truck_batch_type are ints, while every other field is a string, so counts such as numbers and
 * order_count are not parsed here. Accessors perform no checks, so any value, including null, is
 * stored as given.
 */
package com.talritix.manager.model.entity;

import com.talritix.manager.model.entity.base.MMModel;

import java.util.ArrayList;

public class LoadTaskModel extends MMModel {
    private int batch_state;
    /**
     * truck_batch_type has neither a getter nor a setter in this class.
     */
    private int truck_batch_type;
    /**
     * batch_state_disp has only a getter, so changing batch_state does not update this display
     * text.
     */
    private String batch_state_disp;
    private String car_batch;
    private String car_number;
    private String car_record_id;
    private String car_type;
    private String carrecord_driver_name;
    private String carrecord_driver_phone;
    private String duser_id;
    private String numbers;
    private String order_count;
    private String start_city;
    private String station;
    private String to_city;
    private String truck_id;
    private String uid;

    /**
     * Of the fields from here down, volume and weight have getters and setters; car_max_length,
     * car_record_flag, numbers_total and origin_carrecord_id have only getters; and
     * car_record_type and current_uid have neither.
     */
    private String car_max_length;
    private String car_record_flag;
    private String car_record_type;
    private String current_uid;
    private String numbers_total;
    private String origin_carrecord_id;
    private String volume;
    private String weight;

    /**
     * Returns 0 when the state was never set.
     */
    public int getBatch_state() {
        return batch_state;
    }

    public String getBatch_state_disp() {
        return batch_state_disp;
    }

    public String getCar_batch() {
        return car_batch;
    }

    public String getCar_max_length() {
        return car_max_length;
    }

    public String getCar_number() {
        return car_number;
    }

    public String getCar_record_flag() {
        return car_record_flag;
    }

    public String getCar_record_id() {
        return car_record_id;
    }

    public String getCar_type() {
        return car_type;
    }

    public String getCarrecord_driver_name() {
        return carrecord_driver_name;
    }

    public String getCarrecord_driver_phone() {
        return carrecord_driver_phone;
    }

    public String getDuser_id() {
        return duser_id;
    }

    public String getNumbers() {
        return numbers;
    }

    public String getNumbers_total() {
        return numbers_total;
    }

    public String getOrder_count() {
        return order_count;
    }

    public String getOrigin_carrecord_id() {
        return origin_carrecord_id;
    }

    public String getStart_city() {
        return start_city;
    }

    public String getStation() {
        return station;
    }

    public String getTo_city() {
        return to_city;
    }

    public String getTruck_id() {
        return truck_id;
    }

    public String getUid() {
        return uid;
    }

    public String getVolume() {
        return volume;
    }

    public String getWeight() {
        return weight;
    }

    /**
     * Changes only the numeric state; batch_state_disp keeps whatever text it held before.
     */
    public void setBatch_state(int batch_state) {
        this.batch_state = batch_state;
    }

    public void setCar_batch(String car_batch) {
        this.car_batch = car_batch;
    }


    public void setCar_number(String car_number) {
        this.car_number = car_number;
    }

    public void setCar_record_id(String car_record_id) {
        this.car_record_id = car_record_id;
    }

    public void setCar_type(String car_type) {
        this.car_type = car_type;
    }

    public void setCarrecord_driver_name(String carrecord_driver_name) {
        this.carrecord_driver_name = carrecord_driver_name;
    }

    public void setCarrecord_driver_phone(String carrecord_driver_phone) {
        this.carrecord_driver_phone = carrecord_driver_phone;
    }

    public void setDuser_id(String duser_id) {
        this.duser_id = duser_id;
    }

    public void setNumbers(String numbers) {
        this.numbers = numbers;
    }

    public void setOrder_count(String order_count) {
        this.order_count = order_count;
    }

    public void setStart_city(String start_city) {
        this.start_city = start_city;
    }

    public void setStation(String station) {
        this.station = station;
    }

    public void setTo_city(String to_city) {
        this.to_city = to_city;
    }

    public void setTruck_id(String truck_id) {
        this.truck_id = truck_id;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    /**
     * One page of batches. has_next is an int rather than a boolean, and batch is null until it is
     * set or filled, unlike lists that are created empty.
     */
    public static class LoadTAskResponse extends MMModel {
        /**
         * Both fields are package-private, so code in this package can read them without the
         * getters.
         */
        int has_next;
        ArrayList<LoadTaskModel> batch;

        public ArrayList<LoadTaskModel> getBatch() {
            return batch;
        }

        public int getHas_next() {
            return has_next;
        }

        public void setBatch(ArrayList<LoadTaskModel> batch) {
            this.batch = batch;
        }
    }
}
