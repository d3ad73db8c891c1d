/*
 * Maps a destination point from JSON through Gson, with @SerializedName covering the snake_case
 * keys, and lets the same object serve as a row in CommonSugActivity's suggestion list. The row
 * title is name, the content is shortName, and a selection is matched by id.
 */
package com.talritix.assistant.view.activity.order.data;

import android.text.TextUtils;

import com.talritix.assistant.view.activity.CommonSugActivity;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class SettingPointInfo implements CommonSugActivity.SugItem {

    public String name;
    @SerializedName("short_name")
    public String shortName;

    public String id;
    public String state;
    public String property;
    public String type;
    @SerializedName("sup_id")
    public String supId;
    @SerializedName("company_code")
    public String companyCode;
    public String parent;

    @SerializedName("distribute_id")
    public String distributeId;

    public String telephone;
    public String key;

    @SerializedName("leader_name")
    public String leaderame;

    /**
     * Nested object, filled by Gson from the "address" key.
     */
    public AddressEntity address;
    public String poi;

    @SerializedName("service_phone")
    public String servicePhone;
    @SerializedName("type_name")
    public String typeame;
    @SerializedName("address_remark")
    public String addressRemark;

    /**
     * Address parts of a point; objectFromData parses one from a JSON string with a new Gson
     * instance.
     */
    public static class AddressEntity {
        public String province;
        public String city;
        public String district;
        public String adcode;
        public String street;
        public String poi;

        /**
         * Returns null when json is null or empty, and throws JsonSyntaxException on malformed
         * JSON.
         */
        public static AddressEntity objectFromData(String json) {

            return new Gson().fromJson(json, AddressEntity.class);
        }
    }
    @Override
    public String getTitle() {
        return name;
    }

    @Override
    public String getContent() {
        return shortName;
    }

    /**
     * Two null ids count as a match, since TextUtils.equals returns true for identical references.
     */
    @Override
    public boolean equalTo(String id) {
        return TextUtils.equals(id, this.id);
    }
}
