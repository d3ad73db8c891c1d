/*
 * Records who or what an expense belongs to, as name and id pairs for consignor, consignee, route,
 * carrier, company, department, user and an other category. getBelongShowText joins the names that
 * are set into one display line. getReqJsonStr copies the set values into a Gson JsonObject for a
 * request. Both methods skip null or empty values, so only filled parts appear.
 */
package com.talritix.assistant.model.entity.reimburse;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BelongInfo implements Serializable {
    @SerializedName("consignor_name")
    public String consignorName;

    @SerializedName("consignor_id")
    public String consignorId;

    @SerializedName("consignee_name")
    public String consigneeName;

    @SerializedName("consignee_id")
    public String consigneeId;

    @SerializedName("route_name")
    public String routeName;

    @SerializedName("route_id")
    public String routeId;

    @SerializedName("carrier_name")
    public String carrierName;

    @SerializedName("carrier_id")
    public String carrierId;

    @SerializedName("company_name")
    public String companyName;

    @SerializedName("company_id")
    public String companyId;

    @SerializedName("department_name")
    public String departmentName;

    @SerializedName("department_id")
    public String departmentId;

    @SerializedName("user_name")
    public String userName;

    @SerializedName("user_id")
    public String userId;

    @SerializedName("other_name")
    public String otherName;

    @SerializedName("other_id")
    public String otherId;

    /**
     * Adds one label(name) segment for each non-empty name in a fixed order. For example,
     * consignorName "A" and routeName "R" give "发货人(A)，线路(R)".
     */
    public String getBelongShowText() {
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(consignorName)) {
            list.add(String.format("发货人(%s)", consignorName));
        }

        if (!TextUtils.isEmpty(consigneeName)) {
            list.add(String.format("收货人(%s)", consigneeName));
        }

        if (!TextUtils.isEmpty(routeName)) {
            list.add(String.format("线路(%s)", routeName));
        }

        if (!TextUtils.isEmpty(carrierName)) {
            list.add(String.format("承运商(%s)", carrierName));
        }

        if (!TextUtils.isEmpty(companyName)) {
            list.add(String.format("公司(%s)", companyName));
        }

        if (!TextUtils.isEmpty(departmentName)) {
            list.add(String.format("部门(%s)", departmentName));
        }

        if (!TextUtils.isEmpty(userName)) {
            list.add(String.format("员工(%s)", userName));
        }

        if (!TextUtils.isEmpty(otherName)) {
            list.add(String.format("辅助科目(%s)", otherName));
        }

        // Joins the segments with a full-width comma; an empty list gives an empty string.
        return TextUtils.join("，", list);
    }

    /**
     * Adds each non-empty id under its snake_case key. The other category is sent as other_name
     * carrying otherName. If nothing is set, an empty JsonObject is returned.
     */
    public JsonObject getReqJsonStr(){
        JsonObject req = new JsonObject();
        if (!TextUtils.isEmpty(consignorId)) {
            req.addProperty("consignor_id", consignorId);
        }

        if (!TextUtils.isEmpty(consigneeId)) {
            req.addProperty("consignee_id", consigneeId);
        }

        if (!TextUtils.isEmpty(routeId)) {
            req.addProperty("route_id", routeId);
        }

        if (!TextUtils.isEmpty(carrierId)) {
            req.addProperty("carrier_id", carrierId);
        }

        if (!TextUtils.isEmpty(companyId)) {
            req.addProperty("company_id", companyId);
        }

        if (!TextUtils.isEmpty(departmentId)) {
            req.addProperty("department_id", departmentId);
        }

        if (!TextUtils.isEmpty(userId)) {
            req.addProperty("user_id", userId);
        }

        if (!TextUtils.isEmpty(otherName)) {
            req.addProperty("other_name", otherName);
        }
        return req;
    }
}
