/*
 * Gson-mapped selectable option with a type name and display text, plus a selected flag that is
 * not bound to any annotated key.
 */
package com.talritix.assistant.model.entity.account;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

public class AccountSelectItem {

    @SerializedName("app_type_name")
    public String appTypeName;
    @SerializedName("display")
    public String display;

    /**
     * Has no annotation and defaults to false; callers can set it after parsing to track a choice.
     */
    public boolean isSelected;

    public static AccountSelectItem objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, AccountSelectItem.class);
    }

}
