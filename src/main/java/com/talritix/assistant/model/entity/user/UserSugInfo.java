/*
 * Gson model of a user suggestion entry, with its company, department, position and contact
 * fields. It parses a JSON array into a list and renders each entry as name and phone.
 */
package com.talritix.assistant.model.entity.user;

import com.talritix.assistant.model.entity.common.BaseSugModel;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class UserSugInfo extends BaseSugModel {

    @SerializedName("company_id")
    public String companyId;
    @SerializedName("company_name")
    public String companyName;
    @SerializedName("department_id")
    public String departmentId;
    @SerializedName("position_name")
    public String positionName;
    @SerializedName("position_id")
    public String positionId;
    @SerializedName("short_name")
    public String shortName;
    @SerializedName("name")
    public String name;
    @SerializedName("id")
    public String id;
    @SerializedName("telephone")
    public String telephone;
    @SerializedName("user_name")
    public String userName;
    @SerializedName("display")
    public String display;

    /**
     * The anonymous TypeToken subclass keeps the ArrayList element type through erasure, so Gson
     * builds UserSugInfo objects instead of maps. It uses a fresh default Gson, not GsonProvider,
     * so settings on the shared instance do not apply here.
     */
    public static List<UserSugInfo> arrayUserSugInfoFromData(String str) {

        Type listType = new TypeToken<ArrayList<UserSugInfo>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    /**
     * String.format prints null fields as "null". For example, name "X" with no telephone gives "X
     * - null".
     */
    @Override
    public String toString() {
        return String.format("%s - %s", name, telephone);
    }
}
