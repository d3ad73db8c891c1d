/*
 * Describes one vehicle batch in the stowage list. fromJSON copies thirty keys from a JSONObject
 * into fields with JSONObject.optString and returns the same instance. Values are kept as text,
 * because optString turns numbers into strings, so a JSON 12 becomes "12". car_record_type,
 * truckFlag and carState are public and have no getters, so callers read them directly.
 * weight_unit and volume_unit are not parsed and change only through their setters.
 */
package com.talritix.manager.model.entity.vehicle;

import com.talritix.manager.model.entity.base.MMModel;

import org.json.JSONObject;

public class MMVehicleStowageItem extends MMModel {

    //== 车批次 相关规划
    private String car_batch = "";
    private String car_record_id = "";
    private String duser_id = "";
    private String truck_id = "";
    private String carrecord_driver_name = "";
    private String carrecord_driver_phone = "";
    private String uid = "";
    private String car_record_flag = "";
    /**
     * car_record_type is public and is assigned in fromJSON; it is read and written as a plain
     * field because this class gives it no accessor.
     */
    public String car_record_type = "";
    private String unload_state = "";
    private String unload_abnormal = "";
    private String truck_batch_type = "";
    private String current_uid = "";
    private String car_number = "";
    private String order_count = "";
    private String numbers = "";
    private String numbers_total = "";
    private String car_type = "";
    private String car_max_length = "";
    private String batch_state = "";
    private String batch_state_disp = "";
    private String to_uid = "";
    private String start_city = "";
    private String to_city = "";
    private String weight = "";
    private String volume = "";
    private String truck_time = "";
    private String trans_price = "";
    /**
     * truckFlag and carState are filled from the keys truck_flag and car_state. Renaming the
     * fields does not change parsing, but changing those key strings in fromJSON does.
     */
    public String truckFlag = "";
    public String carState = "";
    /**
     * The units default to "". Any value set by setWeight_unit or setVolume_unit survives later
     * fromJSON calls, because fromJSON never assigns these fields.
     */
    private String weight_unit = "";
    private String volume_unit = "";

    /**
     * Passing "" as the fallback turns a missing key into an empty string. A null json throws
     * NullPointerException at the first optString call. Every parsed field is overwritten on each
     * call, including values put there earlier through setters.
     */
    public MMVehicleStowageItem fromJSON(JSONObject json) {
        car_batch = json.optString("car_batch", "");
        car_record_id = json.optString("car_record_id", "");
        duser_id = json.optString("duser_id", "");
        truck_id = json.optString("truck_id", "");
        carrecord_driver_name = json.optString("carrecord_driver_name", "");
        carrecord_driver_phone = json.optString("carrecord_driver_phone", "");
        uid = json.optString("uid", "");
        car_record_flag = json.optString("car_record_flag", "");
        car_record_type = json.optString("car_record_type", "");
        unload_state = json.optString("unload_state", "");
        unload_abnormal = json.optString("unload_abnormal", "");
        truck_batch_type = json.optString("truck_batch_type", "");
        current_uid = json.optString("current_uid", "");
        car_number = json.optString("car_number", "");
        order_count = json.optString("order_count", "");
        numbers = json.optString("numbers", "");
        numbers_total = json.optString("numbers_total", "");
        car_type = json.optString("car_type", "");
        car_max_length = json.optString("car_max_length", "");
        batch_state = json.optString("batch_state", "");
        // batch_state and batch_state_disp are read from separate keys and stored separately;
        // neither is derived from the other.
        batch_state_disp = json.optString("batch_state_disp", "");
        to_uid = json.optString("to_uid", "");
        start_city = json.optString("start_city", "");
        to_city = json.optString("to_city", "");
        weight = json.optString("weight", "");
        volume = json.optString("volume", "");
        truck_time = json.optString("truck_time", "");
        trans_price = json.optString("trans_price", "");
        truckFlag = json.optString("truck_flag", "");
        carState = json.optString("car_state", "");
        return this;
    }

    public String getBatch_state() {
        return batch_state;
    }

    public String getBatch_state_disp() {
        return batch_state_disp;
    }

    public String getCar_batch() {
        return car_batch;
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

    public String getStart_city() {
        return start_city;
    }

    public String getTo_city() {
        return to_city;
    }

    public String getTo_uid() {
        return to_uid;
    }

    public String getTrans_price() {
        return trans_price;
    }

    public String getTruck_id() {
        return truck_id;
    }

    public String getTruck_time() {
        return truck_time;
    }

    public String getUid() {
        return uid;
    }

    public String getVolume() {
        return volume;
    }

    public String getVolume_unit() {
        return volume_unit;
    }

    /**
     * Returns weight as parsed, with no unit appended, unlike the weight getters of
     * MMVehicleSendInfo and MMVehicleTakeInfo; combine it with getWeight_unit if a unit is needed.
     */
    public String getWeight() {
        return weight;
    }

    public String getWeight_unit() {
        return weight_unit;
    }

    public void setBatch_state(String batch_state) {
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

    public void setTo_city(String to_city) {
        this.to_city = to_city;
    }

    public void setTo_uid(String to_uid) {
        this.to_uid = to_uid;
    }

    public void setTruck_id(String truck_id) {
        this.truck_id = truck_id;
    }

    public void setTruck_time(String truck_time) {
        this.truck_time = truck_time;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVolume(String volume) {
        this.volume = volume;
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
