/*
 * Decodes one message-centre JSON object. It reads the id, the type code and the time, then picks
 * a payload class from the type code string and stores the parsed payload in message as a plain
 * Object. Callers read getType or getMessage_type and cast getMessage to match. An unknown code,
 * or a JSON object without "message", leaves message null.
 */
package com.talritix.manager.model.entity.message;

import android.util.Log;

import assistant.common.util.gson.GsonProvider;

import com.talritix.library.util.NumberUtils;
import com.talritix.manager.model.entity.base.MMModel;
import com.talritix.manager.model.entity.pay.MMTradeAssistant;
import com.talritix.manager.model.entity.redpackets.MMCollectionModel;
import com.talritix.manager.model.entity.shunting.MMShuntingCertification;
import com.talritix.manager.model.entity.shunting.MMShuntingPrice;

import org.json.JSONObject;

/**
 * 消息
 *
 */
public class MMMsg extends MMModel {

    private String message_type = "";
    private String message_id = "";
    private String message_time = "";
    private int type = 0;
    /**
     * Holds whichever payload class fromJson picked; it is null until a known code with a
     * "message" key is parsed.
     */
    protected Object message = null;

    public MMMsg fromJson(JSONObject jsonObject) {
        this.message_id = optString(jsonObject, "message_id");
        this.message_type = optString(jsonObject, "message_type");
        this.message_time = optString(jsonObject, "message_time");
        // type is the numeric form of the code; for example, "27" gives 27.
        this.type = NumberUtils.parseInt(message_type);

        if (jsonObject.has("message")) {
            JSONObject message_jsonObject = jsonObject.optJSONObject("message");
            Log.i("yyyy", message_jsonObject.toString());
            // Codes are compared as strings, each in its own if. No code appears in two tests, so
            // at most one branch assigns message.
            if (message_type.equals("2")) {
                this.message = new MMMsgDaily().fromJson(message_jsonObject);
            }

            if (message_type.equals("0")) {
                this.message = new MMMsgWaybillDelete().fromJson(message_jsonObject);
            }

            if (message_type.equals("22")) {
                this.message = new MMMsgWaybillInvalid().fromJson(message_jsonObject);
            }

            if (message_type.equals("1")) {
                this.message = new MMMsgWaybillModify().fromJson(message_jsonObject);
            }

            if (message_type.equals("5")) {
                this.message = new MMMsgAlertLoadRate().fromJson(message_jsonObject);
            }

            if (message_type.equals("6")) {
                this.message = new MMMsgAlertProfitRate().fromJson(message_jsonObject);
            }

            if (message_type.equals("3")) {
                this.message = new MMMsgAlertStockOverrun().fromJson(message_jsonObject);
            }

            if (message_type.equals("4")) {
                this.message = new MMMsgAlertTransOverrun().fromJson(message_jsonObject);
            }
            if (message_type.equals("7")) {
                this.message = new MMMsgWaybillPrintRepeat().fromJson(message_jsonObject);
            }

            //消息中心类型为9的时候
            if (message_type.equals("9")) {
                // These payload parsers take JSON text, so the object is turned back into a string
                // first.
                this.message = new MMTradeAssistant().objectFromData(message_jsonObject.toString());
            }

            //红包
            if (message_type.equals("10")) {
                // Red-packet payload, parsed straight into MMCollectionModel with the shared Gson.
                this.message = GsonProvider.get().fromJson(message_jsonObject.toString(), MMCollectionModel.class);
            }

            //短途物流委托消息
            if (message_type.equals("11")) {
                this.message = new MMShuntingPrice().objectFromData(message_jsonObject.toString());
            }

            //短途物流认证消息
            if (message_type.equals("12")) {
                this.message = new MMShuntingCertification().objectFromData(message_jsonObject.toString());
            }

            if (message_type.equals("8")) {
                this.message = MMMsgLeague.objectFromData(message_jsonObject.toString());
            }

            if (message_type.equals("21")) {
                this.message = new MMMsgWaybillModifyVerify().fromJSON(message_jsonObject);
            }

            // 审核消息
            if (message_type.equals("23") || message_type.equals("24")) {
                // Codes "23" and "24" share the audit payload; the static objectFromData is
                // reached through a throwaway instance.
                this.message = new MMMsgAudit().objectFromData(message_jsonObject.toString());
            }

            // 金融消息
            if (message_type.equals("14") || message_type.equals("15") || message_type.equals("16") || message_type
                    .equals("17") || message_type.equals("18") || message_type.equals("26") || message_type.equals("25")) {
                // Seven codes, "14" to "18", "25" and "26", all map to the credit payload.
                this.message = MMMsgCredit.objectFromData(message_jsonObject.toString());
            }

            // 商圈消息
            if (message_type.equals("27")) {
                this.message = MMMsgBusinessCircle.objectFromData(message_jsonObject.toString());
            }

        }

        // Returns itself, so a call like new MMMsg().fromJson(obj) gives the filled message.
        return this;
    }

    public Object getMessage() {
        return message;
    }

    public String getMessage_id() {
        return message_id;
    }

    public String getMessage_time() {
        return message_time;
    }

    public String getMessage_type() {
        return message_type;
    }

    public int getType() {
        return type;
    }

    /**
     * Replaces the payload without checking it against the type code.
     */
    public void setMessage(Object message) {
        this.message = message;
    }

    /**
     * Changes only the int; message_type keeps its old string, so the two can then differ.
     */
    public void setType(int type) {
        this.type = type;
    }
}
