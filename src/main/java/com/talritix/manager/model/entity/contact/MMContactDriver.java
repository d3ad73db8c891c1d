/*
 * Holds one driver and vehicle record parsed from an org.json object. fromJson copies each string
 * field through the MMModel optString helper and maps the numeric status to MMCarStatus. It then
 * returns the same instance so parsing can be chained, and accessors expose the values afterwards.
 * String fields start as empty text and status starts null, so reads before fromJson or setStatus
 * return those defaults.
 */
package com.talritix.manager.model.entity.contact;

import com.talritix.manager.model.entity.base.MMModel;

import org.json.JSONObject;

public class MMContactDriver extends MMModel {

    String trucker_id = "";
    String car_record_id = "";
    String carnum = "";
    String driverflag = "";
    String duser_id = "";
    String cartype = "";
    String id = "";
    String driver_id = "";
    String role = "";
    String drivername = "";
    String carlength = "";
    String createtime = "";
    String lat = "";
    String lng = "";
    String last_poi_time = "";

    MMCarStatus status;

    /**
     * status comes from JSONObject.optInt, which gives 0 for a missing or unparseable value, so a
     * reply without status maps to free. A value of 1 maps to driving, and any other number, such
     * as 2 or -1, maps to loading.
     */
    public MMContactDriver fromJson(JSONObject obj) {
        if (obj.optInt("status") == 1) {
            status = MMCarStatus.MMCarStatusDriving;
        } else if (obj.optInt("status") == 0) {
            status = MMCarStatus.MMCarStatusFree;
        } else {
            status = MMCarStatus.MMCarStatusLoading;
        }
        trucker_id = optString(obj, "trucker_id");
        car_record_id = optString(obj, "car_record_id");
        carnum = optString(obj, "carnum");
        duser_id = optString(obj, "duser_id");
        driverflag = optString(obj, "driverflag");
        cartype = optString(obj, "cartype");
        id = optString(obj, "id");
        driver_id = optString(obj, "driver_id");
        role = optString(obj, "role");
        drivername = optString(obj, "drivername");
        carlength = optString(obj, "carlength");
        createtime = optString(obj, "createtime");
        lat = optString(obj, "lat");
        lng = optString(obj, "lng");
        last_poi_time = optString(obj, "last_poi_time");
        return this;
    }

    /**
     * The ordinals of Free and Driving coincide with codes 0 and 1, but Loading (ordinal 2) stands
     * for every other code, so an ordinal cannot reproduce the received number.
     */
    public enum MMCarStatus{
        MMCarStatusFree, MMCarStatusDriving, MMCarStatusLoading
    }

    public String getCar_record_id() {
        return car_record_id;
    }
    public String getCarlength() {
        return carlength;
    }
    public String getCarnum() {
        return carnum;
    }
    public String getCartype() {
        return cartype;
    }
    public String getCreatetime() {
        return createtime;
    }
    public String getDrivername() {
        return drivername;
    }
    public String getDuser_id() {
        return duser_id;
    }
    public String getId() {
        return id;
    }

    public String getLast_poi_time() {
        return last_poi_time;
    }
    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getRole() {
        return role;
    }

    public MMCarStatus getStatus() {
        return status;
    }

    public void setCar_record_id(String car_record_id) {
        this.car_record_id = car_record_id;
    }

    public void setCarlength(String carlength) {
        this.carlength = carlength;
    }

    public void setCarnum(String carnum) {
        this.carnum = carnum;
    }

    public void setCartype(String cartype) {
        this.cartype = cartype;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setDrivername(String drivername) {
        this.drivername = drivername;
    }

    public void setDuser_id(String duser_id) {
        this.duser_id = duser_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setStatus(MMCarStatus status) {
        this.status = status;
    }
}
