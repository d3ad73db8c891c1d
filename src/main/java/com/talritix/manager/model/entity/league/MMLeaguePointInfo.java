/*
 * Describes one point with a flag, an id, a point code and several s-prefixed address and contact
 * strings. Unlike the classes around it, it does not extend MMModel.
 */
package com.talritix.manager.model.entity.league;

public class MMLeaguePointInfo {
    private String flag;
    private String id;
    private String point_code;
    /**
     * The s-prefixed fields have no getters or setters here, so only flag, id and point_code can
     * be reached through methods.
     */
    private String sAddr;
    private String sArea;
    private String sCity;
    private String sCname;
    private String sName;
    private String sPhone;
    private String sProvince;
    private String sUid;

    public String getFlag() {
        return flag;
    }

    public String getId() {
        return id;
    }

    public String getPoint_code() {
        return point_code;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPoint_code(String point_code) {
        this.point_code = point_code;
    }
}
