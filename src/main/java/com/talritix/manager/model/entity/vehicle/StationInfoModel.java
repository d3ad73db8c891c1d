/*
 * Maps one waypoint record for Gson, where each @SerializedName binds a snake_case JSON key such
 * as truck_time to a camel-case field. Fields have no initial value, so an absent key leaves them
 * null rather than "". Only truckTime can be changed after parsing.
 */
package com.talritix.manager.model.entity.vehicle;

import com.google.gson.annotations.SerializedName;

/**
 * @desc 途径点标识
 */
public class StationInfoModel {

    @SerializedName("arrival_time")
    private String arrivalTime;
    @SerializedName("truck_time")
    private String truckTime;
    @SerializedName("point_code")
    private String pointCode;
    @SerializedName("to_uid")
    private String toUid;

    public String getArrivalTime() {
        return arrivalTime;
    }

    public String getPointCode() {
        return pointCode;
    }

    public String getTruckTime() {
        return truckTime;
    }

    public void setTruckTime(String truckTime) {
        this.truckTime = truckTime;
    }
}
