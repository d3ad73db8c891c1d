/*
 * Holds a driver_id with desc and alert texts, parsed from JSON by objectFromData. The fields have
 * no defaults, so absent keys read as null. Only desc and alert have setters.
 */
package com.talritix.manager.model.entity.shunting;

import assistant.common.util.gson.GsonProvider;

import com.talritix.manager.model.entity.base.MMModel;

public class MMShuntingCertification extends MMModel {

    public static MMShuntingCertification objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, MMShuntingCertification.class);
    }



    private String driver_id;
    private String desc;
    private String alert;


    public String getAlert() {
        return alert;
    }

    public String getDesc() {
        return desc;
    }

    public String getDriver_id() {
        return driver_id;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
