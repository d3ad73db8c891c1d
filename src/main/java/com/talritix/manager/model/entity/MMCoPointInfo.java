/*
 * Holds the string fields of one point record. fromJson fills them in a single pass, and getters
 * read them back. Every field starts as an empty string, so getters return "" rather than null
 * before parsing. Only the company name, contact name, phone and uid can be changed afterwards
 * through setters.
 */
package com.talritix.manager.model.entity;

import java.io.Serializable;

import org.json.JSONObject;

public class MMCoPointInfo implements Serializable{

    private String sUid = "";
    private String sCname = "";
    private String sCity = "";
    private String sName = "";
    private String sPhone = "";
    private String sAddr = "";
    private String pointCode = "";

    /**
     * Each key is read with optString, which yields an empty string for an absent key. A partial
     * object therefore blanks the missing fields instead of keeping their earlier values.
     */
    public void fromJson(JSONObject json) {
        this.sUid = json.optString("sUid");
        this.sCname = json.optString("sCname");
        this.sCity = json.optString("sCity");
        this.sName = json.optString("sName");
        this.sPhone = json.optString("sPhone");
        this.sAddr = json.optString("sAddr");
        // The point code is the only field whose JSON key, "point_code", differs from its field
        // name.
        this.pointCode = json.optString("point_code");

    }

    public String getPointCode() {
        return pointCode;
    }

    public String getsAddr() {
        return sAddr;
    }

    public String getsCity() {
        return sCity;
    }

    public String getsCname() {
        return sCname;
    }

    public String getsName() {
        return sName;
    }

    public String getsPhone() {
        return sPhone;
    }

    public String getsUid() {
        return sUid;
    }

    public void setsCname(String sCname) {
        this.sCname = sCname;
    }

    public void setsName(String sName) {
        this.sName = sName;
    }

    public void setsPhone(String sPhone) {
        this.sPhone = sPhone;
    }

    public void setsUid(String sUid) {
        this.sUid = sUid;
    }
}
