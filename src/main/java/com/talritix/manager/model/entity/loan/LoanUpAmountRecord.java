/*
 * Gson-mapped record of one request to raise a loan amount: the applied and audited amounts, an
 * audit status code with its display text, a refusal reason and timestamps, all kept as strings
 * under snake_case JSON keys.
 */
package com.talritix.manager.model.entity.loan;

import com.google.gson.annotations.SerializedName;

public class LoanUpAmountRecord {
    @SerializedName("id")
    public String id;
    @SerializedName("contract_id")
    public String contractId;
    @SerializedName("user_name")
    public String userName;
    @SerializedName("user_phone")
    public String userPhone;
    @SerializedName("apply_amount")
    public String applyAmount;
    @SerializedName("refuse_reason")
    public String refuseReason;
    @SerializedName("audit_time")
    public String auditTime;
    @SerializedName("create_time")
    public String createTime;
    @SerializedName("audit_amount")
    public String auditAmount;
    @SerializedName("audit_status")
    public String auditStatus;
    @SerializedName("audit_status_desc")
    public String auditStatusDesc;
}
