/*
 * Parses a chat message about a waybill from JSON. fromJson first copies the envelope fields
 * (type, id, send time). Then, when a nested "message" object is present, it copies the order
 * fields and turns each entry of its "content" array into a ModifyItem holding a reason and a list
 * of changed items. Absent keys give empty strings, since optString returns "" for them. On the
 * outer class, only the order id and number have accessors; the other parsed fields are
 * package-private.
 */
package com.talritix.manager.model.entity;

import android.util.Log;

import com.talritix.manager.model.entity.base.MMModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MMMessageWaybill extends MMModel {

    /**
     * chat_type 消息类型，作为消息类型的唯一标识，每种消息有固定的结构
     * message_id 消息id
     * message_time 消息的发送时间
     * message 消息体，每种消息的内容不一样
     */
    String chatType = "";
    String messageId = "";
    String sendTime = "";

    String orderId = "";
    String orderNum = "";
    String orderStatus = "";
    String factUser = "";
    String applicant = "";
    String createPerson = "";
    String operatorPerson = "";
    String operatorTime = "";

    /**
     * fromJson appends to this list and never clears it, so parsing into the same instance twice
     * keeps the earlier items ahead of the new ones.
     */
    List<ModifyItem> modifyList = new ArrayList<>();

    public void fromJson(JSONObject json) {
        chatType = json.optString("chat_type");
        messageId = json.optString("message_id");
        sendTime = json.optString("message_time");

        // Without a "message" object, every order field keeps its previous value (an empty string
        // on a fresh instance) and modifyList is left unchanged.
        JSONObject message = json.optJSONObject("message");
        if (message != null) {
            orderId = message.optString("order_id");
            orderNum = message.optString("order_num");
            orderStatus = message.optString("order_status");   // 运单状态
            // Keys and field names cross over here: factUser is read from manage_user and
            // createPerson from fact_user, so match by key rather than by field name when changing
            // these lines.
            factUser = message.optString("manage_user");
            applicant = message.optString("applicant");
            createPerson = message.optString("fact_user");
            operatorPerson = message.optString("operate_user");
            operatorTime = message.optString("operate_time");
            Log.d("DEVTAG", "===="+operatorTime);

            JSONArray array = message.optJSONArray("content");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    ModifyItem modifyItem = new ModifyItem();
                    // Each content entry must be a JSON object: optJSONObject yields null for
                    // anything else, and ModifyItem.fromJson dereferences its argument straight
                    // away.
                    modifyItem.fromJson(array.optJSONObject(i));
                    modifyList.add(modifyItem);
                }
            }
        }

    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    /**
     * Being a non-static inner class, each ModifyItem needs an enclosing MMMessageWaybill, which
     * it gets here by being created inside the outer fromJson.
     */
    public class ModifyItem {
        List<String> modify = new ArrayList<>();
        String modifyReason =  "";

        public void fromJson(JSONObject json) {
            modifyReason = json.optString("modify_reason");

            JSONArray array = json.optJSONArray("thing");
            if (array != null) {
                // optString turns each entry of "thing" into text, so a number such as 5 is stored
                // as "5"; the items are appended in array order.
                for (int j = 0; j < array.length(); j++) {
                    modify.add(array.optString(j));
                }
            }

        }

        public List<String> getModify() {
            return modify;
        }

        public String getModifyReason() {
            return modifyReason;
        }

        /**
         * Replaces the list reference itself, so a later fromJson call appends into the list
         * passed in here.
         */
        public void setModify(List<String> modify) {
            this.modify = modify;
        }
    }

}
