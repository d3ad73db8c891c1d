/*
 * Gson-mapped user suggestion with identity, contact, department, position and company fields, all
 * kept as Strings. It implements Serializable, and every field is a String. toString returns the
 * server-provided display text rather than building one from name and company.
 */
package com.talritix.assistant.model.entity.abnormal;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserSug implements Serializable {

    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    @SerializedName("short_name")
    public String shortName;

    @SerializedName("telephone")
    public String telephone;

    @SerializedName("department_id")
    public String departmentId;

    @SerializedName("department_name")
    public String departmentName;

    @SerializedName("position_id")
    public String positionId;

    @SerializedName("position_name")
    public String positionName;

    @SerializedName("company_name")
    public String companyName;

    @SerializedName("company_id")
    public String companyId;

    @SerializedName("display")
    public String display;

    @SerializedName("user_name")
    public String userName;

    /**
     * Returns display exactly as sent, so a user without a display value prints as null, even when
     * name is set.
     */
    @Override
    public String toString() {

        return display;
    }
}
