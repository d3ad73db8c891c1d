/*
 * Holds one driver's profile from JSON: identity and contact strings, verification state, the
 * driver's cars as a CarInfo list and four document photos as MMImgItem. objectFromData builds the
 * whole object graph in one Gson call, while CarInfo.objectFromData parses a single car on its
 * own. Every string field except mygroup defaults to an empty string, and the list and photos
 * default to empty objects, so most getters return non-null values unless the parser writes null.
 * isShowAddHeiMingDan is the only method that interprets a value, and it reads mygroup.
 */
package com.talritix.manager.model.entity.shunting;

import android.text.TextUtils;

import assistant.common.util.gson.GsonProvider;

import com.talritix.manager.model.entity.base.MMModel;

import java.util.ArrayList;

public class MMDriverDetail extends MMModel {

    public static MMDriverDetail objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, MMDriverDetail.class);
    }

    /**
     * TextUtils.equals accepts null, so a missing mygroup gives false, and only the exact string
     * "1" gives true. MMDriverInfoForShunting.isSharePoolCar tests the same kind of field against
     * "0".
     */
    public boolean isShowAddHeiMingDan(){
        return TextUtils.equals("1",mygroup);
    }
    private String driverId = "";
    private String driverName = "";
    private String remarkName = "";
    private String driverGroupId = "";
    private String driverPhone = "";
    private String city = "";
    private String sex = "";
    private String IDNum = "";
    private String driverLicense = "";
    private String registerTime = "";
    private String verifyStatus = "";
    private String verifyFlag = "";
    private String verifier = "";
    private String verifyTime = "";
    private String isConfirmInvited = "";
    /**
     * The only string field without an empty-string default, so it is null until parsed.
     */
    private String mygroup;

    /**
     * getCarInfo returns this list itself, so callers that add or remove cars change this object's
     * data.
     */
    private ArrayList<CarInfo> carInfo = new ArrayList<>();

    private MMImgItem driverPhoto = new MMImgItem();
    private MMImgItem drivingLicensePhoto = new MMImgItem();
    private MMImgItem certificateFrontPhoto = new MMImgItem();
    private MMImgItem certificateBackPhoto = new MMImgItem();

    public ArrayList<CarInfo> getCarInfo() {
        return carInfo;
    }

    public MMImgItem getCertificateBackPhoto() {
        return certificateBackPhoto;
    }

    public MMImgItem getCertificateFrontPhoto() {
        return certificateFrontPhoto;
    }

    public String getCity() {
        return city;
    }

    public String getDriverGroupId() {
        return driverGroupId;
    }

    public String getDriverId() {
        return driverId;
    }

    public String getDriverLicense() {
        return driverLicense;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public MMImgItem getDriverPhoto() {
        return driverPhoto;
    }

    public MMImgItem getDrivingLicensePhoto() {
        return drivingLicensePhoto;
    }

    public String getIDNum() {
        return IDNum;
    }

    public String getIsConfirmInvited() {
        return isConfirmInvited;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public String getSex() {
        return sex;
    }

    public String getVerifier() {
        return verifier;
    }

    public String getVerifyStatus() {
        return verifyStatus;
    }

    public String getVerifyTime() {
        return verifyTime;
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

    /**
     * Pairs a car id with its plate number. The class is static, so Gson can create it without an
     * enclosing MMDriverDetail.
     */
    public static class CarInfo {


        public static CarInfo objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, CarInfo.class);
        }


        private String carNum = "";
        private String carId = "";

        public String getCarId() {
            return carId;
        }

        public String getCarNum() {
            return carNum;
        }

        public void setCarId(String carId) {
            this.carId = carId;
        }

        public void setCarNum(String carNum) {
            this.carNum = carNum;
        }
    }
}
