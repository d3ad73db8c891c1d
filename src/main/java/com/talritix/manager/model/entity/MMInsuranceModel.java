/*
 * Holds one insurance policy record as text fields. Each @SerializedName maps a snake_case JSON
 * key onto its camelCase field for Gson, e.g. "policy_code" onto policyCode. Unlike the other
 * entities here, it neither extends MMModel nor has a fromJson of its own.
 */
package com.talritix.manager.model.entity;

import com.google.gson.annotations.SerializedName;

public class MMInsuranceModel {

    /**
     * Amounts and premiums are strings, so any arithmetic needs an explicit parse first.
     */
    @SerializedName("amount")
    private String amount;
    @SerializedName("apply_code")
    private String applyCode;
    @SerializedName("claim_show")
    private String claimShow;
    @SerializedName("create_time")
    private String createTime;
    /**
     * A key missing from the JSON leaves its field null rather than empty.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("insurance_name")
    private String insuranceName;
    @SerializedName("paid_premium")
    private String paidPremium;
    @SerializedName("policy_code")
    private String policyCode;
    @SerializedName("status")
    private String status;
    @SerializedName("type")
    private String type;
    /**
     * Times are kept as received; no format is parsed or checked here.
     */
    @SerializedName("valid_end_time")
    private String validEndTime;
    @SerializedName("valid_start_time")
    private String validStartTime;
    @SerializedName("record_type")
    private String recordType;
    @SerializedName("status_desc")
    private String statusDesc;
    @SerializedName("url")
    private String url;

    public String getAmount() {
        return amount;
    }

    public String getApplyCode() {
        return applyCode;
    }

    public String getClaimShow() {
        return claimShow;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getInsuranceName() {
        return insuranceName;
    }

    public String getPaidPremium() {
        return paidPremium;
    }

    public String getPolicyCode() {
        return policyCode;
    }

    public String getRecordType() {
        return recordType;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getValidEndTime() {
        return validEndTime;
    }

    public String getValidStartTime() {
        return validStartTime;
    }

    /**
     * Setters exist only for amount, create time, id, status, type and url; the other fields have
     * none.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
