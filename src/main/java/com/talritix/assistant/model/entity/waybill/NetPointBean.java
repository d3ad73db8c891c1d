/*
 * Wraps the org_info list of network points from JSON and lets each point act as a suggestion
 * item. A point shows its short name as the title, gives its full name in toString, and matches a
 * given string by id.
 */
package com.talritix.assistant.model.entity.waybill;

import android.text.TextUtils;

import assistant.common.util.gson.GsonProvider;

import com.talritix.assistant.model.entity.common.BaseSugModel;
import com.talritix.assistant.view.activity.CommonSugActivity;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NetPointBean {

    /**
     * org_info : [{"address_remark":"","company_code":"","id":"100W003065","key":"10","treeParent":"","name":"","type":"10","state":"","short_name":""}]
     */

    @SerializedName("org_info")
    public ArrayList<OrgInfoBean> orgInfo;

    public static NetPointBean objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, NetPointBean.class);
    }

    /**
     * Every field defaults to "", which Gson keeps for absent keys, so getTitle and equalTo see
     * empty strings rather than null unless the JSON sends an explicit null.
     */
    public static class OrgInfoBean extends BaseSugModel implements CommonSugActivity.SugItem {
        /**
         * address_remark :
         * company_code :
         * id : 100W003065
         * key : 10
         * treeParent :
         * name :
         * type : 10
         * state :
         * short_name :
         */

        @SerializedName("address_remark")
        public String addressRemark = "";
        @SerializedName("company_code")
        public String companyCode = "";
        @SerializedName("id")
        public String id = "";
        @SerializedName("key")
        public String key = "";
        /**
         * The JSON key treeParent is exposed as parent.
         */
        @SerializedName("treeParent")
        public String parent = "";
        @SerializedName("name")
        public String name = "";
        @SerializedName("type")
        public String type = "";
        @SerializedName("state")
        public String state = "";
        @SerializedName("short_name")
        public String shortName = "";

        public static OrgInfoBean objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, OrgInfoBean.class);
        }

        @Override
        public String getTitle() {
            return shortName;
        }

        @Override
        public String getContent() {
            return "";
        }

        @Override
        public boolean equalTo(String left) {
            // An empty id never matches, even against an empty string; e.g. id "100W003065"
            // matches only that exact text.
            return !TextUtils.isEmpty(id) && TextUtils.equals(id, left);
        }

        @Override
        public String toString() {
            // toString gives the full name while getTitle gives the short name, so the two can
            // differ for the same point.
            return name;
        }
    }
}
