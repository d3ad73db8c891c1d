/*
 * Gson-bound pair of search settings, exact search and multi-dimensional search. Both are parsed
 * into the same four-flag AppExactSearchBean type.
 */
package com.talritix.assistant.model.entity.settings;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

public class AppSearchSetting {

    @SerializedName("app_exact_search")
    public AppExactSearchBean appExactSearch;
    /**
     * The JSON key is spelled "mulit_dim_search", and it must stay that way to match the payload
     * even though the field is named multiDimSearch.
     */
    @SerializedName("mulit_dim_search")
    public AppExactSearchBean multiDimSearch;

    public static AppSearchSetting objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, AppSearchSetting.class);
    }

    public static class AppExactSearchBean {

        /**
         * All four flags are primitives, so any key missing from the payload reads as false.
         */
        @SerializedName("can_op")
        public boolean canOp;
        @SerializedName("checked")
        public boolean checked;
        @SerializedName("can_switch")
        public boolean canSwitch;
        @SerializedName("switch_set")
        public boolean switchSet;


        public static AppExactSearchBean objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, AppExactSearchBean.class);
        }
    }
}
