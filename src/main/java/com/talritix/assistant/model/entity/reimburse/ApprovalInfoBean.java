/*
 * Approval history parsed with GsonProvider. The root holds a list of AppLogBean steps, and each
 * step lists the AuditUserListBean entries for its auditors. Each nested level has its own
 * objectFromData, so a fragment of that shape can be parsed alone.
 */
package com.talritix.assistant.model.entity.reimburse;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ApprovalInfoBean {


    @SerializedName("app_log")
    public ArrayList<AppLogBean> appLog;


    public static ApprovalInfoBean objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, ApprovalInfoBean.class);
    }

    public static class AppLogBean {

        @SerializedName("title")
        public String title = "";
        @SerializedName("status")
        public String status = "";
        @SerializedName("audit_or")
        public boolean auditOr = false;//true（或审批）/false（与签）
        /**
         * Unlike the string fields above, this list has no initializer and stays null until it is
         * set.
         */
        @SerializedName("audit_user_list")
        public ArrayList<AuditUserListBean> auditUserList;

        public static AppLogBean objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, AppLogBean.class);
        }

        public static class AuditUserListBean {

            /**
             * All five fields start as empty strings, so display code gets non-null text from a
             * freshly constructed instance.
             */
            @SerializedName("user_id")
            public String userId = "";
            @SerializedName("user_name")
            public String userName = "";
            @SerializedName("update_time")
            public String updateTime = "";
            @SerializedName("opinion")
            public String opinion = "";
            @SerializedName("status")
            public String status = "";

            public static AuditUserListBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, AuditUserListBean.class);
            }

        }
    }
}
