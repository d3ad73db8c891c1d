/*
 * Models a reimbursement application as parsed from JSON: the bill's data under apply_data plus
 * the application id, operation and a check flag. objectFromData turns one JSON string into the
 * whole tree, including nested PayModeBean, ReInfoBean and ImageBean lists. applyData and every
 * collection start as empty instances, so a bean built locally can be filled in without null
 * checks.
 */
package com.talritix.assistant.model.entity.reimburse;

import assistant.common.util.gson.GsonProvider;

import com.talritix.assistant.model.entity.common.ImageBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReimburseApplyInfo implements Serializable {

    @SerializedName("apply_data")
    public ApplyDataBean applyData = new ApplyDataBean();
    @SerializedName("apply_id")
    public String applyId = "";
    @SerializedName("operation")
    public String operation = "";

    @SerializedName("is_check")
    public boolean isCheck;
    /**
     * Returns whatever Gson produces for str; a key that is present with a JSON null overrides the
     * field's empty default with null.
     */
    public static ReimburseApplyInfo objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, ReimburseApplyInfo.class);
    }

    /**
     * Body of the application: header fields as strings, then the payment methods, the expense
     * entries and the bill images. amount is kept as text, so no number parsing or rounding
     * happens here.
     */
    public static class ApplyDataBean implements Serializable {

        @SerializedName("remark")
        public String remark = "";
        @SerializedName("operator")
        public String operator = "";
        @SerializedName("route")
        public String route = "";
        @SerializedName("department")
        public String department = "";
        @SerializedName("audit_status")
        public String auditStatus = "";
        @SerializedName("bill_sort")
        public String billSort = "";
        @SerializedName("amount")
        public String amount = "";
        @SerializedName("bill_no")
        public String billNo = "";
        @SerializedName("bill_id")
        public String billId = "";
        @SerializedName("create_by")
        public String createBy = "";
        @SerializedName("build_time")
        public String buildTime = "";
        @SerializedName("pay_mode")
        public List<PayModeBean> payMode = new ArrayList<>();
        @SerializedName("re_info")
        public List<ReInfoBean> reInfo = new ArrayList<>();
        @SerializedName("bill_img")
        public ArrayList<ImageBean> billImg = new ArrayList<>();

        /**
         * The lists print through their own toString, so each PayModeBean shows its fields in
         * full, while ReInfoBean declares no toString and its entries print in Object's default
         * form.
         */
        @Override
        public String toString() {
            return "ApplyDataBean{" +
                    "remark='" + remark + '\'' +
                    ", operator='" + operator + '\'' +
                    ", route='" + route + '\'' +
                    ", department='" + department + '\'' +
                    ", auditStatus='" + auditStatus + '\'' +
                    ", billSort='" + billSort + '\'' +
                    ", amount='" + amount + '\'' +
                    ", billNo='" + billNo + '\'' +
                    ", billId='" + billId + '\'' +
                    ", createBy='" + createBy + '\'' +
                    ", buildTime='" + buildTime + '\'' +
                    ", payMode=" + payMode +
                    ", reInfo=" + reInfo +
                    ", billImg=" + billImg +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "ReimburseApplyInfo{" +
                "applyData=" + applyData +
                ", applyId='" + applyId + '\'' +
                ", operation='" + operation + '\'' +
                ", isCheck=" + isCheck +
                '}';
    }
}
