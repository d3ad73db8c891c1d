/*
 * Represents one past bill: identifier, date, description, status, total and year with getters and
 * setters, plus billName, capital and interest, which have getters only. objectFromData builds it
 * from a JSON string via Gson; no field has a default, so keys absent from the JSON read back as
 * null.
 */
package com.talritix.manager.model.entity.loan;

import assistant.common.util.gson.GsonProvider;

import com.talritix.manager.model.entity.base.MMModel;

/**
 * 历史账单 Model
 */
public class MMHistoryBill extends MMModel {

    private String billId;
    private String date;
    private String desc;
    private String status;
    private String total;
    private String year;


    /**
     * bill_name : 1月还款
     * capital : 555.1
     * interest : 
     * bill_id : bd17010446120476613
     */

    private String billName;
    /**
     * Capital and interest are strings, and the sample shows interest may be empty, so check
     * before parsing.
     */
    private String capital;
    private String interest;

    /**
     * Returns null for null or empty input and throws on malformed JSON, per Gson's fromJson.
     */
    public static MMHistoryBill objectFromData(String str) {
        return GsonProvider.getGson().fromJson(str, MMHistoryBill.class);
    }

    public String getBillId() {
        return billId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getBillName() {
        return billName;
    }

    public String getCapital() {
        return capital;
    }

    public String getInterest() {
        return interest;
    }
}
