package com.talritix.assistant.presenter.waybill;

import assistant.common.storage.SettingsStore;
import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.api.waybill.BasicNsugSuggest;
import com.talritix.assistant.model.api.ConsignorModel;
import com.talritix.assistant.model.entity.waybill.SugBean;
import com.talritix.library.util.JsonUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SugPresenter implements ResponseFailureCallback, BasicNsugSuggest.Callback {
    private BasicNsugSuggest.Listener view;
    private BasicNsugSuggest.Receiver model;


    public SugPresenter(BasicNsugSuggest.Listener callback) {
        this.view = callback;
        this.model = new ConsignorModel();
    }

    @Override
    public void onResponse(MMResponse mm) {
        this.view.onPointSugError(mm.getErrmsg());
    }

    @Override
    public void onResult(String word, String startPid, String showDst, String pointSugAdrType, String startInDivi, String arrOnlyRoute, String destDropHideUpperRoute) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("search", word);

        jsonObject.addProperty("start_pid", startPid);

        jsonObject.addProperty("group_id", SettingsStore.getSetting("", "", ""));
        jsonObject.addProperty("company_id", SettingsStore.getSetting("", "", ""));
        jsonObject.addProperty("department_id", SettingsStore.getSetting("", "", ""));
        jsonObject.addProperty("user_id", SettingsStore.getSetting("", "", ""));

        jsonObject.addProperty("show_dst", showDst);
        jsonObject.addProperty("show_route", pointSugAdrType);

        jsonObject.addProperty("start_in_divi", startInDivi);
        jsonObject.addProperty("arr_only_route", arrOnlyRoute);
        jsonObject.addProperty("dest_drop_hide_upper_route", destDropHideUpperRoute);

        String bill_conf = JsonUtil.parse(SettingsStore.getSetting("", "", "")).optString("");
        JSONObject billConfObj = JsonUtil.parse(bill_conf);
        jsonObject.addProperty("trans_by", billConfObj.optString("trans_by", "0"));
        try {
            JSONArray ja = new JSONArray(billConfObj.optString("belong_dist"));
            JsonArray belong_distArray = new JsonArray();
            for (int i = 0; i < ja.length(); i++) {
                JsonObject dist_obj = new JsonObject();
                dist_obj.addProperty("dist_id", ja.optJSONObject(i).optInt("dist_id"));
                dist_obj.addProperty("hour", ja.optJSONObject(i).optInt("hour"));
                belong_distArray.add(dist_obj);
            }
            jsonObject.add("belong_dist",belong_distArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        model.submitSuggest(jsonObject.toString(), this);
    }

    @Override
    public void onResponseFailed(MMResponse mm) {
    String string = mm.getData();
    ArrayList<SugBean> sugBeen = new ArrayList<>();
        try {
                JSONArray array = new JSONArray(string);
                for (int i = 0; i < array.length(); i++) {
                    SugBean sug = SugBean.objectFromData(array.optString(i));
                    sugBeen.add(sug);
                }
            } catch (JSONException e) {
            // not an array: fall back to an object holding a "pois" array
                try {
                JSONObject obj = new JSONObject(string);
                if (obj.has("pois") && obj.optJSONArray("pois") != null) {
                    JSONArray array = obj.optJSONArray("pois");
                    for (int i = 0; i < array.length(); i++) {
                        SugBean sug = SugBean.objectFromData(array.optString(i));
                        sugBeen.add(sug);
                    }
                }
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
        this.view.onPointSugLoaded(sugBeen);
    }
}
