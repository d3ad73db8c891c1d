/*
 * Builds the app-wide configuration from one JSON response: permissions, approval permissions,
 * order types, settings, switch flags, top search config, ad info, company info and a finance URL.
 * fromJson first reads a nested object for switch_info and top_search_config, then reads the root
 * fields, converting each one with Gson or org.json. It never throws. On failure it returns the
 * instance with whatever was set before the error and defaults for everything else.
 */
package com.talritix.assistant.model.entity.common;

import assistant.common.util.gson.GsonProvider;

import com.talritix.library.util.JsonUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONObject;

public class GlobalInfo implements Serializable {
    public CompanyInfo companyInfo;
    public ArrayList<String> permission = new ArrayList<>();
    public ArrayList<String> approvalPerm = new ArrayList<>();
    public String setting = "";
    public ArrayList<com.talritix.assistant.view.activity.order.data.KeyValue> orderTp = new ArrayList<>();
    public String weightUnit = "";
    public SwitchInfo switchInfo = new SwitchInfo();
    /**
     * A LinkedHashMap keeps the top search entries in the order the JSON keys were iterated.
     */
    public HashMap<String, TopSearchInfo> topSearchConfig = new LinkedHashMap<>();
    public AdInfo mAdInfo = null;
    public String financeURL = "";

    /**
     * Returns false when companyInfo is null instead of throwing.
     */
    public boolean hasCashier() {
        CompanyInfo companyInfo = this.companyInfo;
        return companyInfo != null && companyInfo.hasCashier();
    }

    public class SwitchInfo implements Serializable {
        public boolean isJump;
        public boolean isSwitch;
        public boolean jumpAuth;
    }

    public static GlobalInfo fromJson(String str) {
        GlobalInfo globalInfo = new GlobalInfo();
        try {
            JSONObject root = JsonUtil.parse(str);
            Gson json = GsonProvider.getGson();
            // If this value is missing or is not a JSON object, the constructor throws and the
            // outer catch skips every later field, which leaves permissions and company info at
            // their defaults.
            JSONObject json2 = new JSONObject(root.optString(""));
            JSONObject switchJson = json2.optJSONObject("switch_info");
            if (switchJson != null) {
                globalInfo.switchInfo.isSwitch = switchJson.optBoolean("is_switch");
                globalInfo.switchInfo.isJump = switchJson.optBoolean("is_jump");
                globalInfo.switchInfo.jumpAuth = switchJson.optBoolean("jump_auth");
            }
            JSONObject topSearchJson = json2.optJSONObject("top_search_config");
            if (topSearchJson != null) {
                Iterator<String> topSearchKeyItr = topSearchJson.keys();
                while (topSearchKeyItr.hasNext()) {
                    String key = topSearchKeyItr.next();
                    // Each entry is parsed on its own, so a malformed entry is dropped without
                    // losing the others.
                    try {
                        globalInfo.topSearchConfig.put(key, json.fromJson(topSearchJson.optString(key), TopSearchInfo.class));
                    } catch (Exception e) {
                    }
                }
            }
            Type type = new TypeToken<ArrayList<String>>() {
            }.getType();
            // optString gives an empty string for a missing key, and Gson returns null for empty
            // input, so an absent list comes back null.
            globalInfo.permission = json.fromJson(root.optString("permission"), type);
            globalInfo.approvalPerm = json.fromJson(root.optString("approval_perm"), type);
            Type orderTypeTyp = new TypeToken<ArrayList<com.talritix.assistant.view.activity.order.data.KeyValue>>() {
            }.getType();
            globalInfo.orderTp = json.fromJson(root.optString("order_tp"), orderTypeTyp);
            globalInfo.mAdInfo = json.fromJson(root.optString("ad_info"), AdInfo.class);
            // Replaces a null result so callers can iterate permission without a null check.
            if (globalInfo.permission == null) {
                globalInfo.permission = new ArrayList<>();
            }
            globalInfo.setting = root.optString("setting");
            try {
                // A missing weight_unit object makes optJSONObject return null, and the chained
                // call then throws; the catch leaves weightUnit at its empty default.
                globalInfo.weightUnit = new JSONObject(globalInfo.setting).optJSONObject("weight_unit").optString("value", "");
            } catch (Exception e) {
            }
            globalInfo.companyInfo = json.fromJson(root.optString("company_info"), new TypeToken<CompanyInfo>() {
            }.getType());
            // Makes companyInfo non-null after the parse gets this far, for example when
            // company_info is absent.
            if (globalInfo.companyInfo == null) {
                globalInfo.companyInfo = new CompanyInfo();
            }
            globalInfo.financeURL = root.optString("finance_url");
        } catch (Exception e) {
            // Errors are only logged, and the partly filled object is still returned.
            e.printStackTrace();
        }
        return globalInfo;
    }
}
