/*
 * Holds a vehicle-payment message: id, title, content, batch number, flag and flag text, time, fee
 * type and name, message type, and start and destination cities. fromJson copies each value from a
 * JSONObject, and getters and setters expose most of them.
 */
package com.talritix.manager.model.entity.message;

import com.talritix.manager.model.entity.base.MMModel;

import org.json.JSONObject;

public class MMMsgPayVehicle extends MMModel {

    /**
     * All fields start as empty strings so getters never return null before parsing.
     */
    private String id = "";
    private String title = "";
    private String content = "";
    private String batchNum = "";
    private String flag = "";
    private String flag_text = "";
    private String time = "";
    private String fee_type = "";
    private String fee_name = "";
    private String msg_type = "";
    private String startCity = "";
    private String toCity = "";

    /**
     * Unlike the sibling message classes, this returns void and calls JSONObject.optString
     * directly, which yields "" for a missing key. All twelve fields are overwritten on every
     * call, and jobj must be non-null or the first call throws NullPointerException.
     */
    public void fromJson(JSONObject jobj) {
        id = jobj.optString("id");
        title = jobj.optString("title");
        content = jobj.optString("content");
        batchNum = jobj.optString("batchNum");
        flag = jobj.optString("flag");
        flag_text = jobj.optString("flag_text");
        time = jobj.optString("time");
        fee_type = jobj.optString("fee_type");
        fee_name = jobj.optString("fee_name");
        msg_type = jobj.optString("msg_type");
        startCity = jobj.optString("startCity");
        toCity = jobj.optString("toCity");
    }

    public String getBatchNum() {
        return batchNum;
    }

    public String getContent() {
        return content;
    }

    public String getFee_name() {
        return fee_name;
    }

    public String getFee_type() {
        return fee_type;
    }

    public String getFlag() {
        return flag;
    }

    public String getId() {
        return id;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public String getStartCity() {
        return startCity;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getToCity() {
        return toCity;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStartCity(String startCity) {
        this.startCity = startCity;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setToCity(String toCity) {
        this.toCity = toCity;
    }
}
