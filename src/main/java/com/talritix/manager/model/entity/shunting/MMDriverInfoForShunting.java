/*
 * Carries one driver's row for shunting: driver, car, price, response and confirm times, location
 * and truck state. It can be passed between Android components as a Parcelable. writeToParcel
 * writes twenty string fields in a fixed order, and the Parcel constructor reads them back in
 * exactly that order. CREATOR connects that constructor to the framework, and MMDriverNotify uses
 * it to rebuild whole lists. Every field starts as an empty string, and isSharePoolCar is the only
 * method that interprets a value.
 */
package com.talritix.manager.model.entity.shunting;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.talritix.manager.model.entity.base.MMModel;

public class MMDriverInfoForShunting extends MMModel implements Parcelable {

    private String driverId = "";
    private String driverName = "";
    private String driverPhone = "";
    private String driverFlag = "";
    private String driverFlagDesc = "";
    private String invite_time = "";
    private String carNum = "";
    private String carType = "";
    private String carLength = "";
    private String verifyStatus = "";
    private String price = "";
    private String responseTime = "";
    private String confirmTime = "";

    /**
     * Used by the framework, and by MMDriverNotify's createTypedArrayList, to rebuild single
     * instances and arrays from a Parcel.
     */
    public static final Creator<MMDriverInfoForShunting> CREATOR = new Creator<MMDriverInfoForShunting>() {
        @Override
        public MMDriverInfoForShunting createFromParcel(Parcel in) {
            return new MMDriverInfoForShunting(in);
        }

        @Override
        public MMDriverInfoForShunting[] newArray(int size) {
            return new MMDriverInfoForShunting[size];
        }
    };

    /**
     * Keeps every field at its empty-string default.
     */
    public MMDriverInfoForShunting() {

    }

    /**
     * Reads fields in the same sequence writeToParcel writes them. Parcel values carry no names,
     * so moving a line in either method silently shifts values, for example putting carType's text
     * into carNum. A new field must be added at the same position in both methods.
     */
    protected MMDriverInfoForShunting(Parcel in) {
        driverId = in.readString();
        driverName = in.readString();
        driverPhone = in.readString();
        driverFlag = in.readString();
        driverFlagDesc = in.readString();
        invite_time = in.readString();
        carNum = in.readString();
        carType = in.readString();
        carLength = in.readString();
        verifyStatus = in.readString();
        price = in.readString();
        responseTime = in.readString();
        confirmTime = in.readString();
        // lng through mygroup are declared further down, but all field initialisers run before
        // this constructor body, so these reads replace their empty defaults.
        lng = in.readString();
        lat = in.readString();
        poi_time = in.readString();
        last_poi_time = in.readString();
        truckState = in.readString();
        truckStateDesc = in.readString();
        mygroup = in.readString();
    }

    public String getCarLength() {
        return carLength;
    }

    public String getCarNum() {
        return carNum;
    }

    public String getCarType() {
        return carType;
    }

    public String getConfirmTime() {
        return confirmTime;
    }

    public String getDriverFlag() {
        return driverFlag;
    }

    public String getDriverFlagDesc() {
        return driverFlagDesc;
    }

    public String getDriverId() {
        return driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public String getInvite_time() {
        return invite_time;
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

    public String getPoi_time() {
        return poi_time;
    }

    public String getPrice() {
        return price;
    }

    public String getResponseTime() {
        return responseTime;
    }

    public String getTruckState() {
        return truckState;
    }

    public String getTruckStateDesc() {
        return truckStateDesc;
    }

    public String getVerifyStatus() {
        return verifyStatus;
    }

    public void setCarLength(String carLength) {
        this.carLength = carLength;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * These location and truck-state fields, and mygroup below, are also in the parcel, written
     * after confirmTime.
     */
    private String lng = "";
    private String lat = "";
    private String poi_time = "";
    private String last_poi_time = "";
    private String truckState = "";
    private String truckStateDesc = "";

    private String mygroup = "";

    /**
     * True only for the exact string "0". The empty default gives false, so an unparsed row never
     * counts as a share-pool car.
     */
    public boolean isSharePoolCar() {
        return TextUtils.equals(mygroup, "0");
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(driverId);
        dest.writeString(driverName);
        dest.writeString(driverPhone);
        dest.writeString(driverFlag);
        dest.writeString(driverFlagDesc);
        dest.writeString(invite_time);
        dest.writeString(carNum);
        dest.writeString(carType);
        dest.writeString(carLength);
        dest.writeString(verifyStatus);
        dest.writeString(price);
        dest.writeString(responseTime);
        dest.writeString(confirmTime);
        dest.writeString(lng);
        dest.writeString(lat);
        dest.writeString(poi_time);
        dest.writeString(last_poi_time);
        dest.writeString(truckState);
        dest.writeString(truckStateDesc);
        dest.writeString(mygroup);
    }
}
