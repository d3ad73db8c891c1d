/*
 * Holds a point code and an sUid that Gson reads from "point_code" and "sUid"; unlike the other
 * models here, it does not implement Parcelable.
 */
package com.talritix.manager.model.entity.abnormal;

import com.talritix.manager.model.entity.base.MMModel;
import com.google.gson.annotations.SerializedName;

/**
 * 操作员检索
 */

public class MMOperatorSug extends MMModel {
    @SerializedName("point_code")
    private String pointCode;
    @SerializedName("sUid")
    private String sUid;

    public String getPointCode() {
        return pointCode;
    }

    public String getSUid() {
        return sUid;
    }

    public void setPointCode(String pointCode) {
        this.pointCode = pointCode;
    }

    public void setSUid(String sUid) {
        this.sUid = sUid;
    }
}
