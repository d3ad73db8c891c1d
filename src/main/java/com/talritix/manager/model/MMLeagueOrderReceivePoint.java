/*
 * Holds one receiving point: a flag, an id and a point code, address parts from province down to
 * street address, a company name, a contact name, a phone and a uid, all kept as strings.
 * objectFromData is the JSON entry point and builds an instance through the shared Gson from
 * GsonProvider; every other method is a plain get or set. The class is Serializable, which works
 * because every field it declares is a String.
 */
package com.talritix.manager.model;

import com.talritix.manager.model.entity.base.MMModel;

import assistant.common.util.gson.GsonProvider;

import java.io.Serializable;

public class MMLeagueOrderReceivePoint extends MMModel implements Serializable {

    /**
     * flag : 收货点标记
     * id : id
     * s_addr : 收货地址
     * s_area : 区
     * s_city : 市
     * s_cname : 公司名称
     * s_name : 联系人
     * s_phone : 联系电话
     * s_province : 省份
     */

    private String flag;
    /**
     * id, point_code and sUid are three separate strings; nothing here links them or checks one
     * against another.
     */
    private String id;
    private String point_code;
    public String getPoint_code() {
        return point_code;
    }

    public void setPoint_code(String point_code) {
        this.point_code = point_code;
    }

    private String sAddr;
    private String sArea;
    private String sCity;
    private String sCname;
    private String sName;
    private String sPhone;
    private String sProvince;
    private String sUid;

    /**
     * Each field is filled only when Gson matches a JSON key to it; fields with no matching key
     * stay null.
     */
    public static MMLeagueOrderReceivePoint objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, MMLeagueOrderReceivePoint.class);
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSAddr() {
        return sAddr;
    }

    public void setSAddr(String sAddr) {
        this.sAddr = sAddr;
    }

    public String getSArea() {
        return sArea;
    }

    public void setSArea(String sArea) {
        this.sArea = sArea;
    }

    public String getSCity() {
        return sCity;
    }

    public void setSCity(String sCity) {
        this.sCity = sCity;
    }

    public String getSCname() {
        return sCname;
    }

    public void setSCname(String sCname) {
        this.sCname = sCname;
    }

    public String getSName() {
        return sName;
    }

    public void setSName(String sName) {
        this.sName = sName;
    }

    public String getSPhone() {
        return sPhone;
    }

    public void setSPhone(String sPhone) {
        this.sPhone = sPhone;
    }

    public String getSProvince() {
        return sProvince;
    }

    public void setSProvince(String sProvince) {
        this.sProvince = sProvince;
    }

    public String getSUid() {
        return sUid;
    }

    public void setSUid(String sUid) {
        this.sUid = sUid;
    }
}
