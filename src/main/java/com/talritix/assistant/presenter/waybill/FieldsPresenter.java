package com.talritix.assistant.presenter.waybill;

import android.text.TextUtils;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import com.talritix.assistant.api.waybill.PrintInfoQuery;
import com.talritix.assistant.model.api.ConsignorModel;
import com.talritix.assistant.util.RequestParams;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FieldsPresenter implements
        ResponseFailureCallback,
        PrintInfoQuery.Callback {

    private PrintInfoQuery.Listener view;

    private PrintInfoQuery.Receiver model;

    public FieldsPresenter(PrintInfoQuery.Listener view) {
        this.view = view;
        model = new ConsignorModel();
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onSuccess(response);
    }

    @Override
    public void onResult(String out_type,String numOrCoId,String... ids) {
        JSONArray idStringBuilder = new JSONArray();

        if (ids != null && ids.length > 0) {
            for (String id : ids) {
                idStringBuilder.put(id);
            }
        }

        RequestParams params = new RequestParams().put("fields_type", out_type)
                .put(
                "out_type",
                "multi").put("",numOrCoId).put("ids", idStringBuilder);

        JSONObject paramObj = params.toJsonObject();

        String filterString = paramObj.toString();

        model.submitPrintInfo(filterString,this);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        Map<String, Map<String, String>> outMap = new TreeMap<>();

        try {
            JSONObject jsonObject = new JSONObject(response.getData());
            JSONArray array = jsonObject.optJSONArray("list");

            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject tmp = array.optJSONObject(i);
                    String id = "";
                    Map<String, String> singleMap = new TreeMap<>();
                    Iterator<String> keys = tmp.keys();

                    while (keys.hasNext()) {
                        String key = keys.next();
                        if (TextUtils.equals(key, "")) {
                            id = tmp.optString(key);
                        } else if (TextUtils.equals(key, "")) {
                            JSONObject object = tmp.getJSONObject(key);
                            Iterator<String> objKeys = object.keys();

                            while (objKeys.hasNext()) {
                                String objKey = objKeys.next();
                                String objVal = object.optString(objKey);

                                if (!TextUtils.isEmpty(objVal)) {
                                    singleMap.put(objKey, objVal);
                                }
                            }
                        }
                    }

                    // Only entries with an id and at least one non-empty value are kept
                    if (!TextUtils.isEmpty(id) && !singleMap.isEmpty()) {
                        outMap.put(id, singleMap);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        view.onMapResult(outMap);
    }
}
