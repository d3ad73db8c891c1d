/*
 * Holds one network point record as strings, filled from JSON by fromJson through the inherited
 * optString helper, with getters and setters for most fields. Its text form is the point code
 * alone.
 */
package com.talritix.manager.model.entity.user;

import com.talritix.manager.model.entity.base.MMModel;

import org.json.JSONObject;

public class MMPoint extends MMModel{


    private String                                  sUid = "";							// 网点
    private String                                 sCname = "";							// 网点
    /**
     * sCity and sAddr are filled by fromJson but have no getters or setters here, so code outside
     * the class cannot read them.
     */
    private String                                 sCity = "";							// 城市
    private String                                 sName = "";							// 联系人
    private String                                 sPhone = "";							// 电话
    private String                                 point_code = "";							// 编码
    private String                                 sAddr = "";							    // 地址
    private String                                 flag = "";                            // 承接状态


    public MMPoint(){

    }


    /**
     * Reassigns all eight fields and returns the same instance, so a caller can write new
     * MMPoint().fromJson(json) as a single expression.
     */
    public MMPoint fromJson(JSONObject jsonObject) {

        sUid = optString(jsonObject, "sUid");						// 网点编号
        sCname = optString(jsonObject, "sCname");					// 网点名
        sCity = optString(jsonObject, "sCity");					    // 城市
        sName = optString(jsonObject, "sName");						// 联系人
        sPhone = optString(jsonObject, "sPhone");						// 电话
        point_code = optString(jsonObject, "point_code");					// 编码
        sAddr = optString(jsonObject, "sAddr");					// 地址
        flag = optString(jsonObject, "flag");					// 承接状态


        return this;
    }


    public String getFlag() {
        return flag;
    }

    public String getPoint_code() {
        return point_code;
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

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setPoint_code(String point_code) {
        this.point_code = point_code;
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

    /**
     * Returns only the point code, so any view that prints the object through toString shows the
     * code and not the name; an empty code prints as an empty string.
     */
    @Override
    public String toString() {
        return point_code;
    }
}
