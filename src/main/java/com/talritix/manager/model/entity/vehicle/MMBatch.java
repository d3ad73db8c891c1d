/*
 * Holds one batch record as plain strings, filled from an org.json object by fromJSON and read
 * back through getters. Every field starts as an empty string, so an instance that was never
 * parsed or set returns "" rather than null from its getters. fromJSON reads each field from the
 * JSON key that carries the same name, using the inherited optString helper. Setters let a caller
 * overwrite some of the fields after parsing.
 */
package com.talritix.manager.model.entity.vehicle;

import com.talritix.manager.model.entity.base.MMModel;

import org.json.JSONObject;

public class MMBatch extends MMModel {

    private String car_record_id = "";
    private String uid = "";
    private String car_batch = "";
    private String duser_id = "";
    private String carrecord_car_number = "";
    private String car_record_flag = "";
    private String car_record_type = "";
    private String unload_state = "";
    private String unload_abnormal = "";
    private String driver_name = "";
    private String carrecord_start_city = "";
    private String trans_price = "";
    private String truck_batch_type = "";
    private String current_uid = "";
    private String batch_state_disp = "";
    private String car_type = "";
    private String car_max_length = "";
    /**
     * Counts such as order_count, numbers and numbers_total are kept as the strings the JSON
     * gives. Callers must parse them before doing any arithmetic with them.
     */
    private String order_count = "";
    private String numbers = "";
    private String numbers_total = "";
    private String truck_time = "";

    public MMBatch() {
    }

    /**
     * Overwrites all twenty-one fields in declaration order, so no value from an earlier parse
     * survives. For a missing key, the field gets whatever the inherited optString helper yields.
     * It returns nothing, unlike MMDriverInfo.fromJSON, so the call cannot be chained.
     */
    public void fromJSON(JSONObject jsonObject) {

        car_record_id = optString(jsonObject, "car_record_id");
        uid = optString(jsonObject, "uid");
        car_batch = optString(jsonObject, "car_batch");
        duser_id = optString(jsonObject, "duser_id");
        carrecord_car_number = optString(jsonObject, "carrecord_car_number");
        car_record_flag = optString(jsonObject, "car_record_flag");
        car_record_type = optString(jsonObject, "car_record_type");
        unload_state = optString(jsonObject, "unload_state");
        unload_abnormal = optString(jsonObject, "unload_abnormal");
        driver_name = optString(jsonObject, "driver_name");
        carrecord_start_city = optString(jsonObject, "carrecord_start_city");
        trans_price = optString(jsonObject,  "trans_price");
        truck_batch_type = optString(jsonObject,  "truck_batch_type");
        current_uid = optString(jsonObject, "current_uid");
        batch_state_disp = optString(jsonObject, "batch_state_disp");
        car_type = optString(jsonObject, "car_type");
        car_max_length = optString(jsonObject, "car_max_length");
        order_count = optString(jsonObject, "order_count");
        numbers = optString(jsonObject, "numbers");
        numbers_total = optString(jsonObject, "numbers_total");
        truck_time = optString(jsonObject, "truck_time");
    }

    /**
     * Each getter hands back the stored string as it is. Nothing is trimmed or converted, so
     * formatting and parsing are up to the caller.
     */
    public String getBatch_state_disp() {
        return batch_state_disp;
    }

    public String getCar_batch() {
        return car_batch;
    }

    public String getCar_max_length() {
        return car_max_length;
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

    public String getCarrecord_car_number() {
        return carrecord_car_number;
    }

    public String getCarrecord_start_city() {
        return carrecord_start_city;
    }

    public String getDriver_name() {
        return driver_name;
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

    public String getTrans_price() {
        return trans_price;
    }

    public String getTruck_time() {
        return truck_time;
    }

    public String getUid() {
        return uid;
    }

    /**
     * Only some fields have setters. The rest of the fields change only through fromJSON, so a
     * partial update cannot touch values such as batch_state_disp or car_max_length.
     */
    public void setCar_batch(String car_batch) {
        this.car_batch = car_batch;
    }

    public void setCar_record_id(String car_record_id) {
        this.car_record_id = car_record_id;
    }

    public void setCar_type(String car_type) {
        this.car_type = car_type;
    }

    public void setDriver_name(String driver_name) {
        this.driver_name = driver_name;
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

    public void setTruck_time(String truck_time) {
        this.truck_time = truck_time;
    }


    public void setUid(String uid) {
        this.uid = uid;
    }
}
