/*
 * Full view of one bill for reimbursement screens: audit and settlement state, times, route,
 * people and amount as strings, along with the reimbursement lines, payment modes and images, and
 * button lists for approval and management actions. It is Serializable so it can be passed between
 * components, and toString dumps every field for logging.
 */
package com.talritix.assistant.model.entity.reimburse;

import com.talritix.assistant.model.entity.common.ImageBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LoadInfo implements Serializable {

    /**
     * audit_status : 审核状态
     * bill_no : 账单单号
     * bill_id : 账单id
     * build_time : 录入时间
     * create_time : 创建时间
     * check_time : 审核时间
     * settle_time : 结算时间
     * settle_no : 结算单号
     * route : 线路
     * route_name:线路名称
     * operator :经办人
     * department :部门
     * "amount":"已选中账单合计金额",
     * "remark":"已选中账单合计备注",
     * "create_by":"创建人",
     * "direction": "收支类型",
     * "bill_sort":"原始单号或单据类型",
     * "bill_id":"账单id",
     * "settle_id" :"结算单id",
     * "operater_name": "经办人",
     * "company_name": "公司",
     */

    @SerializedName("audit_status")
    public String auditStatus = "";
    /**
     * Every string field starts as an empty string, so a freshly constructed instance shows blank
     * text instead of null.
     */
    @SerializedName("bill_no")
    public String billNo = "";
    @SerializedName("build_time")
    public String buildTime = "";
    @SerializedName("create_time")
    public String createTime = "";
    @SerializedName("check_time")
    public String checkTime = "";
    @SerializedName("settle_time")
    public String settleTime = "";
    @SerializedName("settle_no")
    public String settleNo = "";
    /**
     * The JSON key route is stored in routeId, while route_name goes to routeName.
     */
    @SerializedName("route")
    public String routeId = "";
    @SerializedName("route_name")
    public String routeName = "";
    @SerializedName("operator")
    public String operator = "";
    @SerializedName("department")
    public String department = "";
    @SerializedName("amount")
    public String amount = "";
    @SerializedName("remark")
    public String remark = "";
    @SerializedName("create_by")
    public String createBy = "";
    @SerializedName("direction")
    public String direction = "";
    @SerializedName("bill_sort")
    public String billSort = "";
    @SerializedName("bill_id")
    public String billId = "";
    @SerializedName("settle_id")
    public String settleId = "";

    /**
     * Spelled operaterName to match its JSON key operater_name; it is a separate value from
     * operator above.
     */
    @SerializedName("operater_name")
    public String operaterName = "";
    @SerializedName("company_name")
    public String companyName = "";



    /**
     * The five lists have no initializer, unlike the string fields above, so they stay null until
     * set.
     */
    @SerializedName("re_info")
    public List<ReInfoBean> reInfo;

    @SerializedName("pay_mode")
    public ArrayList<PayModeBean> payMode;

    @SerializedName("bill_img")
    public ArrayList<ImageBean> billImg;

    @SerializedName("approval_operation")
    public ArrayList<OperationBtnItem> approvalOperation;//审批按钮加载
    @SerializedName("operation")
    public ArrayList<OperationBtnItem> operation;//管理按钮加载
    /**
     * A primitive boolean, so it is false unless set.
     */
    @SerializedName("approval_permission")
    public boolean approvalPermission;
    /**
     * Strings are wrapped in single quotes, and lists rely on their own toString, so a null list
     * prints as null; with many lines or images the output can be long.
     */
    @Override
    public String toString() {
        return "LoadInfo{" +
                "auditStatus='" + auditStatus + '\'' +
                ", billNo='" + billNo + '\'' +
                ", buildTime='" + buildTime + '\'' +
                ", createTime='" + createTime + '\'' +
                ", checkTime='" + checkTime + '\'' +
                ", settleTime='" + settleTime + '\'' +
                ", settleNo='" + settleNo + '\'' +
                ", routeId='" + routeId + '\'' +
                ", routeName='" + routeName + '\'' +
                ", operator='" + operator + '\'' +
                ", department='" + department + '\'' +
                ", amount='" + amount + '\'' +
                ", remark='" + remark + '\'' +
                ", createBy='" + createBy + '\'' +
                ", direction='" + direction + '\'' +
                ", billSort='" + billSort + '\'' +
                ", billId='" + billId + '\'' +
                ", settleId='" + settleId + '\'' +
                ", operaterName='" + operaterName + '\'' +
                ", companyName='" + companyName + '\'' +
                ", reInfo=" + reInfo +
                ", payMode=" + payMode +
                ", billImg=" + billImg +
                ", approvalOperation=" + approvalOperation +
                ", operation=" + operation +
                ", approvalPermission=" + approvalPermission +
                '}';
    }
}
