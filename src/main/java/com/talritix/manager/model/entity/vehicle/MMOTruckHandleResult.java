/*
 * Holds the result of a truck handling call as five strings, filled by fromJSON and read through
 * getters.
 */
package com.talritix.manager.model.entity.vehicle;

import com.talritix.manager.model.entity.base.MMModel;

import org.json.JSONObject;

public class MMOTruckHandleResult extends MMModel {

    private String car_record_id = "";
    private String duser_id = "";
    private String truck_id = "";
    private String origin_car_record_id = "";
    private String describe = "";

    public MMOTruckHandleResult() {

    }

    /**
     * Four keys use org.json optString with an empty default, so a missing or JSON null key gives
     * "". origin_car_record_id instead goes through the inherited optString helper. The method
     * returns nothing, so it cannot be chained, and jsonObject must be non-null.
     */
    public void fromJSON(JSONObject jsonObject) {

        car_record_id = jsonObject.optString("car_record_id", "");
        duser_id = jsonObject.optString("duser_id", "");
        truck_id = jsonObject.optString("truck_id", "");
        origin_car_record_id = optString(jsonObject, "origin_car_record_id");
        describe = jsonObject.optString("describe", "");

    }

    public String getCar_record_id() {
        return car_record_id;
    }

    public String getDescribe() {
        return describe;
    }

    public String getDuser_id() {
        return duser_id;
    }

    public String getOrigin_car_record_id() {
        return origin_car_record_id;
    }

    public String getTruck_id() {
        return truck_id;
    }

    /**
     * describe and origin_car_record_id have no setters. They change only through fromJSON.
     */
    public void setCar_record_id(String car_record_id) {
        this.car_record_id = car_record_id;
    }

    public void setDuser_id(String duser_id) {
        this.duser_id = duser_id;
    }

    public void setTruck_id(String truck_id) {
        this.truck_id = truck_id;
    }
}
