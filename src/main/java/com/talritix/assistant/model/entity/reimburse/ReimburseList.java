/*
 * Holds one page of the reimbursement list: the entries under data and a total_info summary with
 * count, total amount, create text and the create and approval permission flags. Neither field has
 * a default, so each is null when its key is missing.
 */
package com.talritix.assistant.model.entity.reimburse;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ReimburseList {

    @SerializedName("total_info")
    public TotalInfoBean totalInfo;
    @SerializedName("data")
    public ArrayList<ReimburseListItem> data;

    public static ReimburseList objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, ReimburseList.class);
    }

    public static class TotalInfoBean {

        @SerializedName("count")
        public int count;
        @SerializedName("amount")
        public String amount;
        @SerializedName("create_permission")
        public boolean createPermission;
        @SerializedName("create_text")
        public String createText;
        @SerializedName("approval_permission")
        public boolean approvalPermission;
    }
}
