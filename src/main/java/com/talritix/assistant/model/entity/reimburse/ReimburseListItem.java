/*
 * One row of the reimbursement list as parsed from JSON, carrying both raw ids and the display
 * texts sent alongside them.
 */
package com.talritix.assistant.model.entity.reimburse;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

public class ReimburseListItem {

        @SerializedName("operator")
        public String operator = "";
        /**
         * Read from operator_disp, the display form of operator, so the field name differs from
         * its JSON key.
         */
        @SerializedName("operator_disp")
        public String operatorName = "";
        @SerializedName("bill_id")
        public String billId = "";
        @SerializedName("amount")
        public String amount = "";
        @SerializedName("company_id")
        public String companyId = "";
        @SerializedName("create_time")
        public String createTime = "";
        @SerializedName("build_time")
        public String buildTime = "";
        /**
         * Only the display text of the audit status is carried here, not a raw status value.
         */
        @SerializedName("audit_status_disp")
        public String auditStatusDisp = "";
        @SerializedName("company_id_disp")
        public String companyIdDisp = "";


    public static ReimburseListItem objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, ReimburseListItem.class);
    }
}
