/*
 * Holds one vehicle's record: a plate number, driver, city and car text fields, plus four image
 * references. objectFromData builds it from a JSON string. Every text field starts as an empty
 * string and every image as an empty MMImgItem, so a new object returns no null from its getters
 * until a setter or the parser stores one. Only the text fields have setters. The images are
 * changed by editing the MMImgItem a getter returns, because each getter hands back the stored
 * instance rather than a copy.
 */
package com.talritix.manager.model.entity.shunting;

import assistant.common.util.gson.GsonProvider;

import com.talritix.manager.model.entity.base.MMModel;

public class MMCarDetail extends MMModel {

    /**
     * Builds a new instance from the JSON text with the shared Gson instance from GsonProvider.
     */
    public static MMCarDetail objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, MMCarDetail.class);
    }

    private String carNum = "";
    private String driverName = "";
    private String driverPhone = "";
    private String city = "";
    private String shelfNumber = "";
    private String carType = "";
    private String carLength = "";


    /**
     * These four have getters but no setters, so callers update them through setPath and setType
     * on the returned item.
     */
    private MMImgItem registerCertificatePhotoPath = new MMImgItem();
    private MMImgItem drivingLicensePhotoPath = new MMImgItem();
    private MMImgItem carHeadPhotoPath = new MMImgItem();
    private MMImgItem carTailPhotoPath = new MMImgItem();

    public MMImgItem getCarHeadPhotoPath() {
        return carHeadPhotoPath;
    }

    public String getCarLength() {
        return carLength;
    }

    public String getCarNum() {
        return carNum;
    }

    public MMImgItem getCarTailPhotoPath() {
        return carTailPhotoPath;
    }

    public String getCarType() {
        return carType;
    }

    public String getCity() {
        return city;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public MMImgItem getDrivingLicensePhotoPath() {
        return drivingLicensePhotoPath;
    }

    public MMImgItem getRegisterCertificatePhotoPath() {
        return registerCertificatePhotoPath;
    }

    public String getShelfNumber() {
        return shelfNumber;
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

    public void setCity(String city) {
        this.city = city;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }
}
