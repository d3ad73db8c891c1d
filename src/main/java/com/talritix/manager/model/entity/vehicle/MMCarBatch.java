/*
 * Holds one car batch entry as strings, filled from an org.json object by fromJson and read
 * through getters. Several fields come from JSON keys that differ from their Java names. Renaming
 * a field therefore has no effect on which key feeds it. Editing a key string in fromJson changes
 * what the matching getter returns.
 */
package com.talritix.manager.model.entity.vehicle;

import com.talritix.manager.model.entity.base.MMModel;

import org.json.JSONObject;

public class MMCarBatch extends MMModel {

    private String carBatch = "";
    private String num = "";
    private String truckTime = "";
    private String desc = "";
    private String carRecordId = "";
    private String sUid = "";
    private String sName = "";
    private String is_send_msg_consignor = "";
    private String is_send_msg_consignee = "";
    private String msg_consignor_content = "";
    private String msg_consignee_content = "";


    /**
     * Overwrites every field through the inherited optString helper. carBatch, num, desc, sUid and
     * sName come from keys of the same name. truckTime comes from truck_time and carRecordId from
     * car_record_id.
     */
    public void fromJson(JSONObject jsonObject) {

        carBatch = optString(jsonObject, "carBatch");
        num = optString(jsonObject, "num");
        truckTime = optString(jsonObject, "truck_time");
        desc = optString(jsonObject, "desc");
        carRecordId = optString(jsonObject, "car_record_id");
        sUid = optString(jsonObject, "sUid");
        sName = optString(jsonObject, "sName");
        is_send_msg_consignor = optString(jsonObject, "is_send_msg_consignor");
        is_send_msg_consignee = optString(jsonObject, "is_send_msg_consignee");
        // Consignor content is read from the key cor_msg and consignee content from cee_msg. Keep
        // this pairing intact when editing either line.
        msg_consignor_content = optString(jsonObject, "cor_msg");
        msg_consignee_content = optString(jsonObject, "cee_msg");

    }

    public String getCarBatch() {
        return carBatch;
    }

    public String getCarRecordId() {
        return carRecordId;
    }

    public String getDesc() {
        return desc;
    }

    public String getMsg_consignee_content() {
        return msg_consignee_content;
    }

    public String getMsg_consignor_content() {
        return msg_consignor_content;
    }

    public String getNum() {
        return num;
    }

    public String getTruckTime() {
        return truckTime;
    }

    public String getsName() {
        return sName;
    }

    public String getsUid() {
        return sUid;
    }

    /**
     * Setters cover only the batch, count, time, description and sender fields. The message fields
     * and flags change only through fromJson.
     */
    public void setCarBatch(String carBatch) {
        this.carBatch = carBatch;
    }

    public void setCarRecordId(String carRecordId) {
        this.carRecordId = carRecordId;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setTruckTime(String truckTime) {
        this.truckTime = truckTime;
    }

    public void setsName(String sName) {
        this.sName = sName;
    }

    public void setsUid(String sUid) {
        this.sUid = sUid;
    }
}
