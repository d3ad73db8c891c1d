/*
 * Builds the filter options for change requests from the enumerations object of a response. It
 * keeps them as two KeyName lists, one for requesting companies and one for requesting managers,
 * and looks up a display name by key in each.
 */
package com.talritix.assistant.model.entity.waybill;

import android.text.TextUtils;

import assistant.common.util.gson.GsonProvider;

import com.talritix.assistant.model.entity.common.KeyName;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;

public class ChangeOrderFilter implements Serializable {
    public ArrayList<KeyName> reqCompanyId;
    public ArrayList<KeyName> reqMgrId;

    /**
     * Reads enumerations.req_com_id, then enumerations.req_mgr_id, and converts each element by
     * passing its JSON text to KeyName.obtainFromJson. Every element must be a JSON object. A
     * missing enumerations object or array ends in an exception instead of an empty list.
     */
    public static ChangeOrderFilter obtainFromJson(String json) {
        ChangeOrderFilter result = new ChangeOrderFilter();

        JsonObject jsonObject = GsonProvider.gson().fromJson(json, JsonObject.class);

        JsonArray reqComId = jsonObject.getAsJsonObject("enumerations").getAsJsonArray("req_com_id");
        ArrayList<KeyName> reqCom = new ArrayList<>();
        for (int i = 0; i < reqComId.size(); i++) {
            reqCom.add(KeyName.obtainFromJson(((JsonObject) reqComId.get(i)).toString()));
        }


        result.reqCompanyId = reqCom;

        JsonArray reqMgrJa = jsonObject.getAsJsonObject("enumerations").getAsJsonArray("req_mgr_id");
        ArrayList<KeyName> reqMgr = new ArrayList<>();
        for (int i = 0; i < reqMgrJa.size(); i++) {
            reqMgr.add(KeyName.obtainFromJson(((JsonObject) reqMgrJa.get(i)).toString()));
        }
        result.reqMgrId = reqMgr;

        return result;

    }


    /**
     * A linear scan that returns the name of the first entry whose key matches, so with duplicate
     * keys the earliest wins. A null or empty list, or no match, gives an empty string. getMgr
     * does the same over reqMgrId.
     */
    public String getCompanyName(String key) {
        if (reqCompanyId == null || reqCompanyId.size() == 0) {
            return "";
        }

        for (KeyName keyName : reqCompanyId) {
            if (TextUtils.equals(key, keyName.key)) {
                return keyName.name;
            }
        }

        return "";
    }

    public String getMgr(String key) {
        if (reqMgrId == null || reqMgrId.size() == 0) {
            return "";
        }

        for (KeyName keyName : reqMgrId) {
            if (TextUtils.equals(key, keyName.key)) {
                return keyName.name;
            }
        }

        return "";
    }
}
