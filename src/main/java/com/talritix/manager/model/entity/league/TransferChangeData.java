/*
 * Carries a string id, flag and point code, each with a plain getter and setter.
 */
package com.talritix.manager.model.entity.league;

import com.talritix.manager.model.entity.base.MMModel;

public class TransferChangeData extends MMModel {

    private String id;
    private String flag;
    private String point_code;
    private String sProvince;
    private String sCity;
    private String sArea;
    private String sAddr;
    private String sUid;
    private String sCname;
    private String sName;
    private String sPhone;

    /**
     * With no initializers and no constructor, each getter returns null until its setter is
     * called.
     */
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
