/*
 * Holds one less-than-truckload vehicle on a batch: driver, plate, capacity, load and unload
 * counts, and arrival payment amounts. fromJson copies each value as text from its JSON key with
 * org.json's optString, so nothing is parsed as a number and callers convert wherever they
 * compute. Three payment and city fields are public and read directly, while the rest go through
 * getters and setters.
 */
package com.talritix.manager.model.entity;

import com.talritix.manager.model.entity.base.MMModel;

import org.json.JSONObject;

/**
 * 零担车辆信息
 */

public class MMLLCar extends MMModel{


    /**
     * Public fields, readable and writable without accessors; fromJson overwrites them on every
     * call.
     */
    public String payArrival = "";
    public String payArrivalDriver = "";
    public String carRecordStartCity = "";
    /**
     * These "" initial values hold only until fromJson runs: optString then returns "" for an
     * absent key, but a key present with JSON null comes back as the text "null".
     */
    private String carBatch = "";
    private String driveName = "";
    private String driverPhone = "";
    private String carNumber = "";
    private String weight = "";
    private String volumn = "";
    private String weight_unit = "";
    private String volume_unit = "";
    private String flag = "";
    private String duser_id = "";
    private String truck_id = "";
    private String actual_load_volume = "";
    private String actual_load_weight = "";
    private String car_max_weight = "";
    private String car_max_volume = "";
    private String numbers = "";
    private String unload_numbers_done = "";
    private String unload_numbers_todo = "";
    private String order_count = "";




    public MMLLCar() {
    }


    public void fromJson(JSONObject itemJson) {

            this.carBatch = itemJson.optString("car_batch");
            // flag is kept as a text code; nothing here interprets it.
            this.flag = itemJson.optString("flag");
            this.driveName = itemJson.optString("carrecord_driver_name");
            this.driverPhone = itemJson.optString("carrecord_driver_phone");
            this.carNumber = itemJson.optString("car_number");
            this.weight = itemJson.optString("weight");
            // The field and the key are both spelled volumn, while the unit key is volume_unit;
            // the JSON key must match exactly.
            this.volumn = itemJson.optString("volumn");
            this.weight_unit = itemJson.optString("weight_unit");
            this.volume_unit = itemJson.optString("volume_unit");
            this.numbers = itemJson.optString("numbers");
            this.unload_numbers_done = itemJson.optString("unload_numbers_done");
            this.unload_numbers_todo = itemJson.optString("unload_numbers_todo");
            this.order_count = itemJson.optString("order_count");
            // duser_id and truck_id are identifiers kept as text, and both have setters, so
            // callers can reassign them after parsing.
            this.duser_id = itemJson.optString("duser_id");
            this.truck_id = itemJson.optString("truck_id");
            this.actual_load_weight = itemJson.optString("actual_load_weight");
            this.actual_load_volume = itemJson.optString("actual_load_volume");
            this.car_max_weight = itemJson.optString("car_max_weight");
            this.car_max_volume = itemJson.optString("car_max_volume");
            // The explicit "" fallback has the same effect as the one-argument optString used
            // above: it returns "" for an absent key.
            this.payArrival = itemJson.optString("pay_arrival", "");
            this.payArrivalDriver = itemJson.optString("pay_arrival_driver", "");
            this.carRecordStartCity = itemJson.optString("carrecord_start_city", "");


    }

    /**
     * actual_load_volume and actual_load_weight have getters but no setters, so only fromJson
     * fills them.
     */
    public String getActual_load_volume() {
        return actual_load_volume;
    }

    public String getActual_load_weight() {
        return actual_load_weight;
    }

    public String getCarBatch() {
        return carBatch;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public String getDuser_id() {
        return duser_id;
    }

    public String getFlag() {
        return flag;
    }

    public String getNumbers() {
        return numbers;
    }

    public String getOrder_count() {
        return order_count;
    }

    public String getTruck_id() {
        return truck_id;
    }

    public String getVolume_unit() {
        return volume_unit;
    }

    public String getWeight() {
        return weight;
    }

    public String getWeight_unit() {
        return weight_unit;
    }

    public void setCarBatch(String carBatch) {
        this.carBatch = carBatch;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public void setDuser_id(String duser_id) {
        this.duser_id = duser_id;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setNumbers(String numbers) {
        this.numbers = numbers;
    }

    public void setOrder_count(String order_count) {
        this.order_count = order_count;
    }

    public void setTruck_id(String truck_id) {
        this.truck_id = truck_id;
    }

    public void setVolume_unit(String volume_unit) {
        this.volume_unit = volume_unit;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setWeight_unit(String weight_unit) {
        this.weight_unit = weight_unit;
    }
}
