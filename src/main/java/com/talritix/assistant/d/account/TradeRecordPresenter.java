package com.talritix.assistant.d.account;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.trade.TradeRecordSearch;
import com.talritix.assistant.trade.TradeSearch;
import com.talritix.assistant.model.api.RemoteApiModel;

public class TradeRecordPresenter implements TradeSearch.SuccessCallback {

    TradeSearch.View view;
    TradeRecordSearch.ResultCallback model;

    public TradeRecordPresenter(TradeSearch.View callback) {
        view = callback;
        model = new RemoteApiModel();
    }

    @Override
    public void onSuccess(String account, ArrayList<String> arrayList, String str, String str2, String str3, String str4, int finalPage, int finalLineCount) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("tab", account);
        jsonObject.addProperty("page_num", finalPage);
        jsonObject.addProperty("page_size", finalLineCount);
        jsonObject.addProperty("category", "TradeRecord");
        JsonObject jsonObject2 = new JsonObject();
        JsonArray jsonArray = new JsonArray();

        for (int i = 0; i < arrayList.size(); i++) {
            jsonArray.add(arrayList.get(i));
        }
        if (arrayList.size() > 0) {
            jsonObject2.add("op_type", jsonArray);
        }

        JsonObject jsonObject3 = new JsonObject();
        JsonArray jsonArray2 = new JsonArray();
        JsonArray jsonArray3 = new JsonArray();
        JsonArray jsonArray4 = new JsonArray();

        jsonArray3.add(">=");
        jsonArray3.add(str3);
        jsonArray2.add(jsonArray3);

        jsonArray4.add("<=");
        jsonArray4.add(str4);
        jsonArray2.add(jsonArray4);

        jsonObject3.add("create_time", jsonArray2);
        JsonArray jsonArray5 = new JsonArray();
        JsonArray jsonArray6 = new JsonArray();
        JsonArray jsonArray7 = new JsonArray();

        jsonArray6.add(">=");
        jsonArray6.add(str);
        jsonArray5.add(jsonArray6);

        jsonArray7.add("<=");
        jsonArray7.add(str2);
        jsonArray5.add(jsonArray7);

        jsonObject3.add("amount", jsonArray5);
        jsonObject.add("filter", jsonObject3);
        jsonObject.add("query", jsonObject2);

        model.onResult(jsonObject.toString(), new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                view.onFailure(response);
            }

            @Override
            public void onResponseFailed(MMResponse response) {
                view.onError(response);
            }
        });
    }
}
