/*
 * Parses the home-screen summary JSON into counters, an ad list, an index configuration and a
 * customer notice. fromJson also writes the shuttle_enable flag into the shared "settings" store,
 * so each parse has a lasting effect beyond this object.
 */
package com.talritix.manager.model.entity;

import assistant.common.storage.SettingsStore;
import assistant.common.util.gson.GsonProvider;

import com.talritix.manager.model.entity.base.MMModel;
import com.talritix.manager.model.entity.main.MMAdItem;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MMFunction extends MMModel {
    private String mUnAcceptedCount = "";
    private int mTodayFee = 0;
    private int mToadyWaybill = 0;
    //消息条数
    private int mUnreadCount = 0;
    /**
     * Starts as an empty IndexCfg and is replaced only when the response carries index_cfg.
     */
    public IndexCfg mIndexCfg = new IndexCfg();
    public int cusType = 0;
    public String cusMsg = "";

    private ArrayList<MMAdItem> mAdItemArrayList = new ArrayList<>();

    public MMFunction() {
    }


    public void fromJson(JSONObject jsonObject) {
        Gson gson = GsonProvider.getGson();
        mTodayFee = jsonObject.optInt("total_price");
        mToadyWaybill = jsonObject.optInt("order_count");
        mUnreadCount = jsonObject.optInt("unread_count");
        mUnAcceptedCount = optString(jsonObject, "unaccepted_count");

        // Only the value 1 counts as enabled; 0, a missing key or any other number stores false,
        // and this overwrites the previous setting on every call.
        boolean shuttleEnable = jsonObject.optInt("shuttle_enable", 0) == 1;
        SettingsStore.put("settings", "shuttle_enable", shuttleEnable);

        // Clearing first keeps repeated parses from stacking old ads; a missing ad_list leaves the
        // list empty.
        mAdItemArrayList.clear();
        JSONArray adArray = jsonObject.optJSONArray("ad_list");
        if (adArray != null) {
            for (int i = 0; i < adArray.length(); i++) {
                MMAdItem adItem = new MMAdItem();
                mAdItemArrayList.add(adItem.fromJSON(adArray.optJSONObject(i)));
            }
        }

        if(jsonObject.has("index_cfg")){
            // optString gives the nested object's JSON text, which Gson then parses into IndexCfg.
            mIndexCfg = gson.fromJson(jsonObject.optString("index_cfg"), IndexCfg.class);
        }

        try {
            cusType =  jsonObject.optInt("cus_type", 0);
            cusMsg = jsonObject.optString("cus_msg", "");
        } catch (Exception e) {
        }
    }

    /**
     * Returns the live list, so changes made by callers show up here and are wiped by the next
     * fromJson.
     */
    public ArrayList<MMAdItem> getAdItemArrayList() {
        return mAdItemArrayList;
    }

    public String getUnAcceptedCount() {
        return mUnAcceptedCount;
    }

    public int getUnreadCount() {
        return mUnreadCount;
    }
}
