/*
 * Turns the batch-list filters into the JSON body that PayFareModel.payFareBatchList expects, and
 * hands the parsed BatchListInfo page back through the Callback2. showPayFareBatch builds three
 * parts: paging and fixed fields at the top level, exact-match query fields, and a time-range
 * filter.
 */
package com.talritix.assistant.payment.fare;

import android.text.TextUtils;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import assistant.common.util.gson.GsonProvider;
import com.talritix.assistant.api.payment.PayFareBatchContract;
import com.talritix.assistant.model.api.PayFareModel;
import com.talritix.assistant.model.entity.pda.BatchListInfo;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * 批次列表 请求
 */
public class BatchListRequest implements PayFareBatchContract.View2 {

    PayFareBatchContract.Callback2 view;
    PayFareBatchContract.Presenter model;

    public BatchListRequest(PayFareBatchContract.Callback2 callback) {
        this.view = callback;
        this.model = new PayFareModel();
    }

    @Override
    public void showPayFareBatch(String tab, String trNum, String drName, String carPrefix, String fareDetailType,
                                 String fareType, String settleStatus, String startTime, String endTime,
                                 int pageNum, int pageSize) {


        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("tab", tab);
        jsonObject.addProperty("page_num", pageNum);
        jsonObject.addProperty("page_size", pageSize);
        // fetch_mode and category are the same on every call; only tab and paging vary at the top
        // level.
        jsonObject.addProperty("fetch_mode", "all");
        jsonObject.addProperty("category", "Batch");


        JsonObject filterJson = new JsonObject();

        JsonObject queryParamsJson = new JsonObject();
        // Optional query fields are sent only when non-empty, so a blank input adds no restriction
        // for that field.
        if (!TextUtils.isEmpty(trNum)) {
            queryParamsJson.addProperty("b_tr_num", trNum);
        }
        if (!TextUtils.isEmpty(drName)) {
            queryParamsJson.addProperty("b_dr_name", drName);
        }
        if (!TextUtils.isEmpty(carPrefix)) {
            queryParamsJson.addProperty("app_car_batch", carPrefix);
        }
        if (!TextUtils.isEmpty(fareType)) {
            queryParamsJson.addProperty("app_fare_type", fareType);
        }
        if (!TextUtils.isEmpty(settleStatus)) {
            queryParamsJson.addProperty("app_settle_status", settleStatus);
        }

        // Unlike the fields above, the detail type is always added, even when it is null or empty.
        queryParamsJson.addProperty("app_fare_detail_type", fareDetailType);

        jsonObject.add("query", queryParamsJson);

        // The range is added only when both ends are given, so a start without an end, or the
        // reverse, sends no time filter. With both ends set, the result is truck_t: [[">=",
        // start], ["<=", end]].
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {

            JsonArray createTimeJsonArray = new JsonArray();

            JsonArray startTimeJsonArray = new JsonArray();
            startTimeJsonArray.add(">=");
            startTimeJsonArray.add(startTime);

            createTimeJsonArray.add(startTimeJsonArray);

            JsonArray endTimeJsonArray = new JsonArray();
            endTimeJsonArray.add("<=");
            endTimeJsonArray.add(endTime);

            createTimeJsonArray.add(endTimeJsonArray);

            filterJson.add("truck_t", createTimeJsonArray);
        }

        // filter is attached even when it is empty, so the body always carries a filter object.
        jsonObject.add("filter", filterJson);


        model.payFareBatchList(jsonObject.toString(), new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse mmResponse) {
                view.onPayFareBatchError(mmResponse.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse mmResponse) {
                // The whole data payload is parsed as one BatchListInfo with the shared Gson;
                // onResponse above carries only the error message.
                view.onPayFareBatchLoaded(GsonProvider.getGson().fromJson(mmResponse.getData(), BatchListInfo.class));
            }
        });
    }
}
