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
    public void onSuccess(String tab, ArrayList<String> opTypes, String minAmount, String maxAmount, String startTime, String endTime, int page, int pageSize) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("tab", tab);
        jsonObject.addProperty("page_num", page);
        jsonObject.addProperty("page_size", pageSize);
        jsonObject.addProperty("category", "TradeRecord");
        JsonObject query = new JsonObject();
        JsonArray opTypeArray = new JsonArray();

        for (int i = 0; i < opTypes.size(); i++) {
            opTypeArray.add(opTypes.get(i));
        }
        if (opTypes.size() > 0) {
            query.add("op_type", opTypeArray);
        }

        JsonObject filter = new JsonObject();
        JsonArray timeRange = new JsonArray();
        JsonArray timeFrom = new JsonArray();
        JsonArray timeTo = new JsonArray();

        timeFrom.add(">=");
        timeFrom.add(startTime);
        timeRange.add(timeFrom);

        timeTo.add("<=");
        timeTo.add(endTime);
        timeRange.add(timeTo);

        filter.add("create_time", timeRange);
        JsonArray amountRange = new JsonArray();
        JsonArray amountFrom = new JsonArray();
        JsonArray amountTo = new JsonArray();

        amountFrom.add(">=");
        amountFrom.add(minAmount);
        amountRange.add(amountFrom);

        amountTo.add("<=");
        amountTo.add(maxAmount);
        amountRange.add(amountTo);

        filter.add("amount", amountRange);
        jsonObject.add("filter", filter);
        jsonObject.add("query", query);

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
