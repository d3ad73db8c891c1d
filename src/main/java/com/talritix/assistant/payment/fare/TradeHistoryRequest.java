/*
 * Builds the JSON body for the fare payment history list and sends it through
 * PayFareModel.payFareHistory. The Callback2 receives either the error message or the result of
 * TradeInfo.objectFromData. showPayFareHistory sets a fixed category and tab, paging, a query
 * object of array-wrapped match values and a create_time range filter.
 */
package com.talritix.assistant.payment.fare;

import android.text.TextUtils;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import com.talritix.assistant.api.payment.PayFareHistoryContract;
import com.talritix.assistant.model.api.PayFareModel;
import com.talritix.assistant.model.entity.account.TradeInfo;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * 支付流水 请求
 */
public class TradeHistoryRequest implements PayFareHistoryContract.View2 {

    PayFareHistoryContract.Callback2 view;
    PayFareHistoryContract.Presenter model;

    public TradeHistoryRequest(PayFareHistoryContract.Callback2 callback) {
        this.view = callback;
        this.model = new PayFareModel();
    }

    @Override
    public void showPayFareHistory(String startTime, String endTime, String skmc, String skzh, String skyh, String count, String page, String op_type) {

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("category", "TradeRecord");

        jsonObject.addProperty("tab", "pay_fare_history");
        // The page argument fills page_num, and count fills page_size.
        jsonObject.addProperty("page_num", page);
        // Paging values go in as JSON strings because they arrive as String, unlike the numeric
        // paging in the batch-list request.
        jsonObject.addProperty("page_size", count);

        JsonObject queryJson = new JsonObject();

        // Each payee field is wrapped in a one-element array under a tr_fare-prefixed key and left
        // out when empty; for example, skmc "A" becomes "tr_fare.receiver": ["A"].
        if (!TextUtils.isEmpty(skmc)) {
            JsonArray receiverJsonArray = new JsonArray();
            receiverJsonArray.add(skmc);
            queryJson.add("tr_fare.receiver", receiverJsonArray);
        }
        if (!TextUtils.isEmpty(skzh)) {
            JsonArray cardNumJsonArray = new JsonArray();
            cardNumJsonArray.add(skzh);
            queryJson.add("tr_fare.card_num", cardNumJsonArray);
        }
        if (!TextUtils.isEmpty(skyh)) {
            JsonArray receiverBankJsonArray = new JsonArray();
            receiverBankJsonArray.add(skyh);
            queryJson.add("tr_fare.open_bank", receiverBankJsonArray);
        }

        // op_type is added without an emptiness check, so it is always present in query.
        JsonArray operationJsonArray = new JsonArray();
        operationJsonArray.add(op_type);
        queryJson.add("op_type", operationJsonArray);

        jsonObject.add("query", queryJson);

        // Unlike the batch list, filter is attached only when both dates are set; otherwise the
        // body has no filter key at all.
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {

            JsonArray startTimeJsonArray = new JsonArray();
            startTimeJsonArray.add(">=");
            startTimeJsonArray.add(startTime);

            JsonArray endTimeJsonArray = new JsonArray();
            endTimeJsonArray.add("<=");
            endTimeJsonArray.add(endTime);

            JsonArray timeJSONArray = new JsonArray();
            timeJSONArray.add(startTimeJsonArray);
            timeJSONArray.add(endTimeJsonArray);

            JsonObject filterJson = new JsonObject();

            filterJson.add("create_time", timeJSONArray);

            jsonObject.add("filter", filterJson);
        }

        model.payFareHistory(jsonObject.toString(), new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse mmResponse) {
                view.onPayFareHistoryError(mmResponse.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse mmResponse) {
                view.onPayFareHistoryLoaded(TradeInfo.objectFromData(mmResponse.getData()));
            }
        });
    }
}
