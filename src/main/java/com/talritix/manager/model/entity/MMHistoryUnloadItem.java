/*
 * Holds one unload record for a vehicle batch: driver, vehicle, order and piece counts, unload
 * progress and batch state. fromJson reads each field through the inherited optString helper, so
 * any default for a missing key comes from that helper. Counts such as unload_numbers_done stay as
 * text.
 */
package com.talritix.manager.model.entity;

import com.talritix.manager.model.entity.base.MMModel;

import org.json.JSONObject;

public class MMHistoryUnloadItem extends MMModel{


    private String carBath;
    private String carNum;
    private String driverName;
    private String orderNum;
    private String number;
    private String unloadDone;
    private String unloadUndo;
    private String unloadTime;
    private String driverPhone;
    private String loadNumber;
    private String bathStatus;
    private String bathStatusDisp;
    private String carrecordId;
    private String duserId;
    private String truckId;
    private String originCarRecordId;


    public MMHistoryUnloadItem() {
    }


    /**
     * Every field is assigned on each call, so reusing an instance for a second record carries
     * nothing over from the first.
     */
    public void fromJson(JSONObject itemJson) {

        // carBath takes car_batch, and bathStatus and bathStatusDisp take batch_state and
        // batch_state_disp; orderNum holds the count order_count, while number holds numbers.
        this.carBath = optString(itemJson,"car_batch");
        this.carNum = optString(itemJson,"car_number");
        this.driverName = optString(itemJson,"carrecord_driver_name");
        this.orderNum = optString(itemJson,"order_count");
        this.number = optString(itemJson,"numbers");
        this.unloadDone = optString(itemJson,"unload_numbers_done");
        this.unloadUndo = optString(itemJson,"unload_numbers_todo");
        this.unloadTime = optString(itemJson,"unload_time");
        this.driverPhone = optString(itemJson,"carrecord_driver_phone");
        this.loadNumber = optString(itemJson,"actual_load_numbers");
        this.bathStatus = optString(itemJson,"batch_state");
        this.bathStatusDisp = optString(itemJson,"batch_state_disp");
        this.carrecordId = optString(itemJson,"car_record_id");
        this.duserId = optString(itemJson,"duser_id");
        this.truckId = optString(itemJson,"truck_id");
        // originCarRecordId is kept apart from carrecordId, so both the current and the
        // originating vehicle record id are available.
        this.originCarRecordId = optString(itemJson, "origin_carrecord_id");

    }




    public String getBathStatus() {
        return bathStatus;
    }

    public String getCarBath() {
        return carBath;
    }

    public String getCarNum() {
        return carNum;
    }

    public String getCarrecordId() {
        return carrecordId;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public String getNumber() {
        return number;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getOriginCarRecordId() {
        return originCarRecordId;
    }

    public String getUnloadDone() {
        return unloadDone;
    }

    public String getUnloadTime() {
        return unloadTime;
    }

    public String getUnloadUndo() {
        return unloadUndo;
    }

    /**
     * Setters cover only the vehicle, driver and count fields, letting callers adjust those after
     * parsing.
     */
    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }
}
