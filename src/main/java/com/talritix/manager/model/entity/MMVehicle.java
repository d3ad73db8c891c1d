/*
 * Describes one vehicle: its identity, status, type and length, weight and volume capacity with
 * units, batch and truck time, licence fields, driver, coordinates and time since the last update.
 * fromJson starts from a JSON object and folds in its nested car_poi, driver, car and truck_info
 * objects through the inherited mergeObj. It then reads every field from that merged result. The
 * class is Serializable, so a filled instance can be passed whole, and the setters let callers
 * change selected fields afterwards.
 */
package com.talritix.manager.model.entity;

import android.util.Log;

import com.talritix.manager.model.entity.base.MMModel;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class MMVehicle extends MMModel implements Serializable {

    /**
     * These are the three states fromJson derives from the numeric status key; any code other than
     * 0 or 1 becomes MMCarStatusLoading.
     */
    public enum MMCarStatus {
        MMCarStatusFree, MMCarStatusDriving, MMCarStatusLoading
    }

    private String carId = "";
    private MMCarStatus status;
    private String address = "";
    private String carType = "";
    private String carBelong = "";
    private String carLength = "";
    /**
     * weight and volume start at 0, but fromJson overwrites them with optDouble, which yields NaN,
     * not 0, when the key is missing or not numeric.
     */
    private Double weight = 0D;
    private String weightUnit = "";
    private Double volume = 0D;
    private String volumeUnit = "";
    private String carNum = "";
    private String carBatch = "";
    private String batchStateText = "";
    private String truckTime = "";
    private String plateLicense = "";
    private String identificationLicense = "";
    private String identificationLicenseType = "";
    private String truckerId = "";
    private String driverName = "";
    private String driverTelephone = "";
    private String latitude = "";
    private String longitude = "";
    /**
     * Filled with optInt, so a missing or non-numeric since_last_update reads as 0.
     */
    private int sinceLastUpdate;
    private String dUserId = "";
    private String carRecordId = "";

    /**
     * JSONObject's opt methods do not throw JSONException, so the catch below serves the inherited
     * mergeObj and optString helpers. A null jsonObject raises a NullPointerException, which this
     * method does not catch.
     */
    public void fromJson(final JSONObject jsonObject) {
        try {
            JSONObject point = jsonObject.optJSONObject("car_poi");
            JSONObject driver = jsonObject.optJSONObject("driver");
            JSONObject originCar = jsonObject.optJSONObject("car");
            JSONObject transInfo = jsonObject.optJSONObject("truck_info");

            // Merging starts from the top-level object and adds car_poi, driver, car and
            // truck_info in that order, so any key below can come from any of those levels. Which
            // value wins when two levels share a key depends on mergeObj.
            JSONObject originObj = jsonObject;

            originObj = mergeObj(originObj, point);
            originObj = mergeObj(originObj, driver);
            originObj = mergeObj(originObj, originCar);
            originObj = mergeObj(originObj, transInfo);

            this.carId = originObj.optString("car_id");

            // optInt returns 0 for a missing status. For example, 1 gives Driving, 0 or an absent
            // key gives Free, and 2 or -1 gives Loading.
            if (originObj.optInt("status") == 1) {
                this.status = MMCarStatus.MMCarStatusDriving;
            } else if (originObj.optInt("status") == 0) {
                this.status = MMCarStatus.MMCarStatusFree;
            } else {
                this.status = MMCarStatus.MMCarStatusLoading;
            }

            // Only the first element of car_belongs is kept. A missing or empty array leaves
            // carBelong at its previous value, which is "" on a fresh instance.
            if (originObj.optJSONArray("car_belongs") != null && originObj.optJSONArray("car_belongs").length() > 0) {
                this.carBelong = originObj.optJSONArray("car_belongs").optString(0);
            }

            this.address = originObj.optString("address");
            this.carType = originObj.optString("car_type");
            this.carLength = originObj.optString("car_length");
            this.weight = originObj.optDouble("car_weight_capability");
            this.weightUnit = originObj.optString("weight_unit");
            this.volume = originObj.optDouble("car_volume_capability");
            this.volumeUnit = originObj.optString("volume_unit");
            // These four use the inherited optString helper, while the surrounding fields use
            // JSONObject.optString, which gives "" for a missing key.
            this.carNum = optString(originObj, "car_number");
            this.carBatch = optString(originObj, "car_batch");
            this.batchStateText = optString(originObj, "batch_state_text");
            this.truckTime = optString(originObj, "truck_time");
            this.plateLicense = originObj.optString("plate_license");
            this.identificationLicense = originObj.optString("identification_license");
            this.identificationLicenseType = originObj.optString("identification_license_type");
            this.truckerId = originObj.optString("trucker_id");
            this.driverName = originObj.optString("driver_name");
            this.driverTelephone = originObj.optString("driver_telephone");
            this.latitude = originObj.optString("latitude");
            this.longitude = originObj.optString("longitude");
            this.sinceLastUpdate = originObj.optInt("since_last_update");
            this.dUserId = originObj.optString("duser_id");
            this.carRecordId = originObj.optString("car_record_id");

        } catch (JSONException e) {
            Log.e("MMVehicle", "Json parse error, MMVehicle info incorrect.");
            e.printStackTrace();
        }
    }

    public String getAddress() {
        return address;
    }

    public String getBatchStateText() {
        return batchStateText;
    }

    public String getCarBatch() {
        return carBatch;
    }

    public String getCarId() {
        return carId;
    }

    public String getCarLength() {
        return carLength;
    }

    public String getCarNum() {
        return carNum;
    }

    public String getCarRecordId() {
        return carRecordId;
    }

    public String getCarType() {
        return carType;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDriverTelephone() {
        return driverTelephone;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getPlateLicense() {
        return plateLicense;
    }

    public int getSinceLastUpdate() {
        return sinceLastUpdate;
    }

    public MMCarStatus getStatus() {
        return status;
    }

    public String getTruckTime() {
        return truckTime;
    }

    public String getTruckerId() {
        return truckerId;
    }

    /**
     * This can be NaN after fromJson; see the weight field.
     */
    public Double getVolume() {
        return volume;
    }

    public Double getWeight() {
        return weight;
    }

    public String getWeightUnit() {
        return weightUnit;
    }

    public String getdUserId() {
        return dUserId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCarBatch(String carBatch) {
        this.carBatch = carBatch;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public void setCarLength(String carLength) {
        this.carLength = carLength;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public void setCarRecordId(String carRecordId) {
        this.carRecordId = carRecordId;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }


    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }


    public void setStatus(MMCarStatus status) {
        this.status = status;
    }

    public void setTruckTime(String truckTime) {
        this.truckTime = truckTime;
    }

    public void setVolume(Double volume) {
        this.volume = volume;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    public void setdUserId(String dUserId) {
        this.dUserId = dUserId;
    }
}
