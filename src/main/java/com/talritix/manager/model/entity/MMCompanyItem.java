/*
 * Maps a JSON object with sUid, sCname, sName, sPhone and transType keys onto company-centred
 * names, for reading through getters. The fields have no initial values, so they stay null until
 * fromJson runs.
 */
package com.talritix.manager.model.entity;

import com.talritix.manager.model.entity.base.MMModel;

import org.json.JSONObject;

public class MMCompanyItem extends MMModel {

    private String companyId;
    private String companyName;
    private String userName;
    private String userPhone;
    private String transType;

    /**
     * Keys are renamed on the way in: sCname becomes companyName, sUid becomes companyId, sName
     * becomes userName and sPhone becomes userPhone. Each call replaces all five fields, and
     * optString turns a missing key into "".
     */
    public void fromJson(JSONObject json) {
        companyName = json.optString("sCname");
        companyId = json.optString("sUid");
        userName = json.optString("sName");
        userPhone = json.optString("sPhone");
        transType = json.optString("transType");
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getTransType() {
        return transType;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
