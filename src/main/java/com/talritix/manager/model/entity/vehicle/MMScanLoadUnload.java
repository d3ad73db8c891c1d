/*
 * Represents one scanned item of a load or unload request and its server reply, with
 * @SerializedName tying each field to its JSON key. convertToJsonArray builds the request payload
 * by calling toJson on each item, and toJson writes only order_id, gid and serial_number.
 * getGidWithSerialNum builds the label that MMScanLoadUnloadResponse joins into its
 * partial-success message.
 */
package com.talritix.manager.model.entity.vehicle;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MMScanLoadUnload {

    @SerializedName("billingDate")
    private String billingDate;
    @SerializedName("remain_load_numbers")
    private String remainLoadNumbers;
    @SerializedName("order_id")
    private String orderId;
    @SerializedName("gid")
    private String gid;
    @SerializedName("order_num")
    private String orderNum;
    @SerializedName("startCity")
    private String startCity;
    @SerializedName("toCity")
    private String toCity;
    @SerializedName("msg")
    private String msg;
    @SerializedName("to_uid")
    private String toUid;
    @SerializedName("downstream")
    private String downstream;
    @SerializedName("serial_number")
    private String serialNumber;

    /**
     * Null or empty input yields an empty array. Otherwise items are added in list order, and
     * every element must be non-null because each one is dereferenced to call toJson.
     */
    public static JSONArray convertToJsonArray(List<MMScanLoadUnload> mmScanLoadUnloads) {
        JSONArray array = new JSONArray();
        if (mmScanLoadUnloads != null && !mmScanLoadUnloads.isEmpty()) {
            for (MMScanLoadUnload s : mmScanLoadUnloads) {
                array.put(s.toJson());
            }
        }

        return array;
    }
    public String getBillingDate() {
        return billingDate;
    }

    public String getDownstream() {
        return downstream;
    }

    public String getGid() {
        return gid;
    }

    public String getMsg() {
        return msg;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getRemainLoadNumbers() {
        return remainLoadNumbers;
    }

    public String getStartCity() {
        return startCity;
    }

    public String getToCity() {
        return toCity;
    }

    public String getToUid() {
        return toUid;
    }

    public void setBillingDate(String billingDate) {
        this.billingDate = billingDate;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    /**
     * Appends the serial number only when it is non-empty. For example, gid "G12" with serial "3"
     * gives "G12-3", and with serial null or "" it gives "G12". A null gid becomes the text
     * "null".
     */
    public String getGidWithSerialNum() {
        return gid + (TextUtils.isEmpty(serialNumber) ? "" : "-" + serialNumber);
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setStartCity(String startCity) {
        this.startCity = startCity;
    }

    public void setToCity(String toCity) {
        this.toCity = toCity;
    }

    /**
     * org.json drops a key whose value is null, so an item with no serial number sends only
     * order_id and gid. A JSONException is printed, and the object built so far is still returned.
     */
    public JSONObject toJson() {
        JSONObject array = new JSONObject();
        try {
            array.put("order_id", orderId);
            array.put("gid", gid);
            array.put("serial_number", serialNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return array;
    }
}
