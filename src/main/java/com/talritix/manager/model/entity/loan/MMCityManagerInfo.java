/*
 * Holds a manager's name, phone and photo, filled either by fromJSON from an org.json object or
 * through the setters.
 */
package com.talritix.manager.model.entity.loan;

import com.talritix.manager.model.entity.shunting.MMImgItem;

import org.json.JSONObject;

/**
 * 店长信息 Model
 */
public class MMCityManagerInfo {
    /**
     * photo : {}
     */

    private String cityManager;
    private String cityManagerPhone;
    private MMImgItem photo;

    /**
     * A null json leaves every field unchanged, and missing name or phone keys become "" through
     * optString.
     */
    public void fromJSON(JSONObject json) {


        if (json != null) {
            cityManager = json.optString("cityManager");
            cityManagerPhone = json.optString("cityManagerPhone");
            // The photo is rebuilt only when a photo object is present, so a later call without
            // one keeps the earlier photo, and if none was ever seen getPhoto returns null.
            JSONObject jsonPhoto = json.optJSONObject("photo");
            if (jsonPhoto != null) {
                photo = new MMImgItem();
                photo.setPath(jsonPhoto.optString("path"));
                photo.setType(jsonPhoto.optString("type"));
            }
        }
    }

    public String getCityManager() {
        return cityManager;
    }

    public String getCityManagerPhone() {
        return cityManagerPhone;
    }

    public MMImgItem getPhoto() {
        return photo;
    }

    public void setCityManager(String cityManager) {
        this.cityManager = cityManager;
    }

    public void setCityManagerPhone(String cityManagerPhone) {
        this.cityManagerPhone = cityManagerPhone;
    }

    public void setPhoto(MMImgItem photo) {
        this.photo = photo;
    }
}
