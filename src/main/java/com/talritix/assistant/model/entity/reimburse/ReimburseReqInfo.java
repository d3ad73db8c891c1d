/*
 * Holds option data parsed from JSON: ExpenseInfo lists keyed operator, route and department, a
 * list of PayModeBean payment methods, a general flag and a LoadInfo object. No field has a
 * default, so each is null when its key is missing.
 */
package com.talritix.assistant.model.entity.reimburse;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ReimburseReqInfo {

    @SerializedName("is_general")
    public boolean isGeneral;
    /**
     * enum is a Java keyword, hence the X suffix on the field name.
     */
    @SerializedName("enum")
    public EnumBean enumX;
    @SerializedName("load_info")
    public LoadInfo loadInfo;


    public static ReimburseReqInfo objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, ReimburseReqInfo.class);
    }


    public static class EnumBean {
        @SerializedName("operator")
        public List<ExpenseInfo> operator;
        @SerializedName("route")
        public List<ExpenseInfo> route;
        @SerializedName("department")
        public List<ExpenseInfo> department;
        @SerializedName("pay_mode_info")
        public ArrayList<PayModeBean> payModeInfo;

    }
}
