/*
 * Carries the figures and text of an SMS send record read from JSON: counts, per-message and total
 * prices, content, status, type, operator, time and a batch label. fromJson reads every string
 * field through the base class optString helper. needRecharge is never read from JSON and only
 * changes via setNeedRecharge.
 */
package com.talritix.manager.model.entity;

import com.talritix.manager.model.entity.base.MMModel;

import org.json.JSONObject;

/**
 * 短信发送信息
 */
public class MMSMSInfo extends MMModel {

    String phoneCount = "";

    /**
     * Filled from the key num.
     */
    String smsNum =  "";

    /**
     * Filled from the key price; it is separate from smsPrice, which comes from sms_price.
     */
    String smsPerPrice = "";

    /**
     * Filled from the key total_price.
     */
    String smsTotalPrice = "";
    /**
     * Filled from the key text.
     */
    String smsContent = "";

    String smsStatus = "";
    String smsType = "";
    String operator = "";
    String operateTime = "";

    String smsCount = "";
    String smsPrice = "";
    String smsMessage = "";

    String carBatch = ""; // 车次信息

    /**
     * Stays false unless setNeedRecharge is called.
     */
    boolean needRecharge = false;


    /**
     * Keys are snake_case, and several are renamed on the way in, so searching for a field name
     * will not find its JSON key; for example, text becomes smsContent and num becomes smsNum.
     */
    public void fromJson(JSONObject jsonObject) {
        phoneCount = optString(jsonObject,"phone_count");
        smsNum = optString(jsonObject,"num");
        smsPerPrice = optString(jsonObject,"price");
        smsTotalPrice = optString(jsonObject,"total_price");
        smsContent = optString(jsonObject,"text");
        smsStatus = optString(jsonObject,"sms_status");
        smsType = optString(jsonObject,"sms_type");
        operator = optString(jsonObject,"operator");
        operateTime = optString(jsonObject,"operate_time");
        smsCount = optString(jsonObject,"sms_count");
        smsPrice = optString(jsonObject,"sms_price");
        smsMessage = optString(jsonObject,"sms_message");
        carBatch = optString(jsonObject, "car_batch");
    }

    public String getCarBatch() {
        return carBatch;
    }

    public String getOperateTime() {
        return operateTime;
    }

    public String getOperator() {
        return operator;
    }

    public String getPhoneCount() {
        return phoneCount;
    }

    public String getSmsContent() {
        return smsContent;
    }

    public String getSmsCount() {
        return smsCount;
    }

    public String getSmsMessage() {
        return smsMessage;
    }

    public String getSmsNum() {
        return smsNum;
    }

    public String getSmsPerPrice() {
        return smsPerPrice;
    }

    public String getSmsPrice() {
        return smsPrice;
    }

    public String getSmsStatus() {
        return smsStatus;
    }

    public String getSmsTotalPrice() {
        return smsTotalPrice;
    }

    public String getSmsType() {
        return smsType;
    }

    public boolean isNeedRecharge() {
        return needRecharge;
    }

    public void setCarBatch(String carBatch) {
        this.carBatch = carBatch;
    }

    public void setNeedRecharge(boolean needRecharge) {
        this.needRecharge = needRecharge;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }
}
