/*
 * Holds one daily summary message. The message id, type and send time come from the top level; the
 * total price, order count, truck count and date come from a nested "message" object. alert is not
 * read from JSON and changes only through setAlert.
 */
package com.talritix.manager.model.entity;

import android.util.Log;

import com.talritix.manager.model.entity.base.MMModel;

import org.json.JSONObject;

public class MMDaily extends MMModel {

    String chatType = "";
    String messageId = "";
    String sendTime = "";

    String totalPrice = "";
    String orderCount = "";
    String truckCount = "";
    String alert = "";

    String operatorTime = "";

    public void fromJson(JSONObject json) {
        this.chatType = json.optString("chat_type");
        this.messageId = json.optString("message_id");
        this.sendTime = json.optString("message_time");

        // Without a "message" object the four nested fields keep their previous values, or "" on a
        // fresh object. When the object is present, the date is also written to the debug log.
        JSONObject messageJsonObject = json.optJSONObject("message");
        if(messageJsonObject != null){
            this.totalPrice  = messageJsonObject.optString("totalPrice");
            this.orderCount = messageJsonObject.optString("order_count");
            this.truckCount = messageJsonObject.optString("truck_count");
            this.operatorTime = messageJsonObject.optString("date");
            Log.d("DEVTAG", "===="+operatorTime);
        }
    }

    public String getAlert() {
        return alert;
    }

    public String getOrderCount() {
        return orderCount;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }
}
