/*
 * Holds one truck and its contact details parsed from an org.json object. fromJson copies eight
 * string fields with the MMModel optString helper and friendId with its optInt helper, then
 * returns this for chaining. String fields default to empty text and friendId to 0 until parsing.
 */
package com.talritix.manager.model.entity.contact;

import com.talritix.manager.model.entity.base.MMModel;

import org.json.JSONObject;

public class MMContanctTruck extends MMModel {

    private String username = "";
    private String telephone = "";
    private String carNum = "";
    private String carType = "";
    private String carMaxWeight = "";
    private String carMaxVolume = "";
    private String truck_property = "";
    private String certificate_status = "";
    /**
     * Public and numeric, unlike the other fields, so callers read and assign it directly without
     * an accessor.
     */
    public int friendId;

    public MMContanctTruck fromJson(JSONObject obj) {
        username = optString(obj, "username");
        telephone = optString(obj, "telephone");
        carNum = optString(obj, "carNum");
        carType = optString(obj, "carType");
        carMaxWeight = optString(obj, "carMaxWeight");
        carMaxVolume = optString(obj, "carMaxVolume");
        truck_property = optString(obj, "truck_property");
        certificate_status = optString(obj, "certificate_status");
        friendId = optInt(obj, "friendId");
        return this;
    }


    public String getCarMaxVolume() {
        return carMaxVolume;
    }

    public String getCarNum() {
        return carNum;
    }

    public String getCarType() {
        return carType;
    }

    public String getCertificate_status() {
        return certificate_status;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getTruck_property() {
        return truck_property;
    }

    public String getUsername() {
        return username;
    }

    public String getcarMaxWeight() {
        return carMaxWeight;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Prints username through truck_property only; certificate_status and friendId are left out,
     * so two objects that differ only there print the same text.
     */
    @Override
    public String toString() {
        return "MMContanctTruck{" +
            "username='" + username + '\'' +
            ", telephone='" + telephone + '\'' +
            ", carNum='" + carNum + '\'' +
            ", carType='" + carType + '\'' +
            ", carMaxWeight='" + carMaxWeight + '\'' +
            ", carMaxVolume='" + carMaxVolume + '\'' +
            ", truck_property='" + truck_property + '\'' +
            '}';
    }
}
