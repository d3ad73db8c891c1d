/*
 * Holds whether single and multiple message sending are enabled, parsed from JSON, plus a car id
 * that callers set separately.
 */
package com.talritix.manager.model.entity;

import android.util.Log;

import com.talritix.manager.model.entity.base.MMModel;

import org.json.JSONObject;

/**
 * 消息发送状态
 */

public class MMMessageStatus extends MMModel{

    private String carId;
    private int singleSendEnable = 0;
    private int multiSendEnable = 0;


    public MMMessageStatus() {
    }


    public void fromJson(JSONObject itemJson) {

        try {

            // optInt gives 0 for a missing or non-numeric key, the same as the field defaults;
            // carId is never read from the JSON.
            this.multiSendEnable = itemJson.optInt("multi_send_enable");
            this.singleSendEnable = itemJson.optInt("single_send_enable");

        } catch (Exception e) {
            Log.e("MMMessageStatus", "Json parse error, mmMessageStatus info incorrect.");
        }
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
