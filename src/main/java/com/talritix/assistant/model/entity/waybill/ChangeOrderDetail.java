/*
 * Parses the detail of one change request. base holds the request and audit fields, and diffData
 * lists each changed field with its old value, new value and text. All three classes implement
 * Serializable so the whole detail can be written with Java serialization.
 */
package com.talritix.assistant.model.entity.waybill;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ChangeOrderDetail implements Serializable {
    public Base base;
    @SerializedName("diff_data")
    public ArrayList<DiffData> diffData;

    public static ChangeOrderDetail obtainFromJson(String json){
        return GsonProvider.gson().fromJson(json, ChangeOrderDetail.class);
    }

    public class Base implements Serializable{
        @SerializedName("order_num")
        public String orderNum;
        @SerializedName("req_time")
        public String reqTime;
        @SerializedName("req_com_name")
        public String reqComName;
        @SerializedName("req_mgr_name")
        public String reqMgrName;
        @SerializedName("modify_reason")
        public String modifyeason;
        @SerializedName("auditor_name")
        public String auditorName;
        @SerializedName("audit_opinion")
        public String auditOpinion;
        @SerializedName("audit_time")
        public String audiTime;
        @SerializedName("audit_st")
        public String auditSt;
        @SerializedName("audit_point_name")
        public String auditPointName;
    }

    /**
     * The JSON key new is a Java keyword, so it is mapped onto the field newN.
     */
    public class DiffData implements Serializable{
        public String old;
        @SerializedName("new")
        public String newN;
        public String text;
    }
}
