/*
 * Holds two integer send-enable values read by fromJson. It also holds a carId that fromJson does
 * not touch and that callers set through setCarId.
 */
package com.talritix.manager.model.entity;

import com.talritix.manager.model.entity.base.MMModel;

import org.json.JSONObject;

public class MMVehicleMessageStatus extends MMModel {

    private String carId;
    private int singleSendEnable;
    private int multiSendEnable;

    public void fromJson(JSONObject json) {
        // optInt gives 0 for a missing or non-numeric key.
        this.multiSendEnable = json.optInt("multi_send_enable");
        this.singleSendEnable = json.optInt("single_send_enable");
    }

    public String getCarId() {
        return carId;
    }

    public int getMultiSendEnable() {
        return multiSendEnable;
    }

    public int getSingleSendEnable() {
        return singleSendEnable;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }
}
