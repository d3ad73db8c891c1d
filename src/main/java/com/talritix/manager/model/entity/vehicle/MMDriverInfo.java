/*
 * Holds a driver's name, phone and id as strings that start empty and are filled from an org.json
 * object.
 */
package com.talritix.manager.model.entity.vehicle;

import com.talritix.manager.model.entity.base.MMModel;

import org.json.JSONObject;

public class MMDriverInfo extends MMModel {

    private String driver_name = "";
    private String driver_phone = "";
    private String duser_id = "";

    public MMDriverInfo() {
    }

    /**
     * Overwrites all three fields through the inherited optString helper and returns this. A
     * caller can therefore write new MMDriverInfo().fromJSON(json) in one expression.
     */
    public MMDriverInfo fromJSON(JSONObject jsonObject) {

        driver_name = optString(jsonObject, "driver_name");
        driver_phone = optString(jsonObject, "driver_phone");
        duser_id = optString(jsonObject, "duser_id");

        return this;
    }

    public String getDriver_name() {
        return driver_name;
    }

    public String getDriver_phone() {
        return driver_phone;
    }

    public String getDuser_id() {
        return duser_id;
    }

    public void setDriver_name(String driver_name) {
        this.driver_name = driver_name;
    }

    public void setDriver_phone(String driver_phone) {
        this.driver_phone = driver_phone;
    }

    public void setDuser_id(String duser_id) {
        this.duser_id = duser_id;
    }
}
