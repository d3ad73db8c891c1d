/*
 * Builds a JSON query for a paged batch list from the view's filter fields, sends it through
 * DeliveryApiImpl and hands the reply back to the view. The presenter is its own response
 * callback: onResponse shows the reply's error message, while onResponseFailed deserializes the
 * data into a BatchListInfo with Gson. The request nests a query section with text filters and a
 * filter section holding the blk_flag list and the truck_t time range.
 */
package com.talritix.assistant.presenter.batch;

import android.text.TextUtils;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import assistant.common.util.gson.GsonProvider;

import com.talritix.assistant.dispatch.BatchListApi;
import com.talritix.assistant.model.api.DeliveryApiImpl;
import com.talritix.assistant.model.entity.pda.BatchListInfo;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class BatchListPresenter implements ResponseFailureCallback, BatchListApi.Consumer {

    /**
     * Package-private and not final, unlike view, so code in the same package can reassign it
     * after construction.
     */
    BatchListApi.Callback2 model;
    private final BatchListApi.Listener view;

    public BatchListPresenter(BatchListApi.Listener view) {
        this.view = view;
        this.model = new DeliveryApiImpl();
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onBatchListMessage(response.getErrmsg());
    }

    @Override
    public void onBatchListLoaded(String tab, String truckNum, String driverName,
                                  String carBatch, String shuttleBatch, String pickupBatch, String deliveryBatch,
                                  String fareType, String settleStatus,
                                  String from, String to,
                                  int pageNum, int pageSize) {
        JsonObject object = new JsonObject();


        object.addProperty("tab", tab);
        object.addProperty("page_num", pageNum);
        object.addProperty("page_size", pageSize);

        object.addProperty("fetch_mode", "all");

        object.addProperty("category", "Batch");
        JsonObject filter = new JsonObject();
        // Only the tr_down_mobile tab restricts blk_flag, to the three values 30, 60 and 65; other
        // tabs send an empty filter unless a time range is added below.
        if ("tr_down_mobile".equals(tab)) {
            JsonArray flags = new JsonArray();
            flags.add(30);
            flags.add(60);
            flags.add(65);
            filter.add("blk_flag", flags);
        }

        // 筛选条件
        JsonObject query = new JsonObject();
        // Each text filter is added only when non-empty, and TextUtils.isEmpty treats null and ""
        // alike, so an unset field is left out rather than sent blank.
        if (!TextUtils.isEmpty(truckNum)) {
            query.addProperty("b_tr_num", truckNum);
        }
        if (!TextUtils.isEmpty(driverName)) {
            query.addProperty("b_dr_name", driverName);
        }
        if (!TextUtils.isEmpty(carBatch)) {
            query.addProperty("car_batch", carBatch);
        }
        if (!TextUtils.isEmpty(shuttleBatch)) {
            query.addProperty("shuttle_batch", shuttleBatch);
        }
        if (!TextUtils.isEmpty(pickupBatch)) {
            query.addProperty("pickup_batch", pickupBatch);
        }
        if (!TextUtils.isEmpty(deliveryBatch)) {
            query.addProperty("delivery_batch", deliveryBatch);
        }
        if (!TextUtils.isEmpty(fareType)) {
            query.addProperty("app_fare_type", fareType);
        }
        if (!TextUtils.isEmpty(settleStatus)) {
            query.addProperty("app_settle_status", settleStatus);
        }
        // query is always attached, so with no filters set the request carries an empty query
        // object.
        object.add("query", query);

        // 筛选时间
        if (!TextUtils.isEmpty(from) && !TextUtils.isEmpty(to)) {
            // The range is sent only when both ends are given, and a single bound is dropped; with
            // from A and to B it becomes [[">=",A],["<=",B]] under truck_t.
            JsonArray timeArray = new JsonArray();

            JsonArray fromArray = new JsonArray();
            fromArray.add(">=");
            fromArray.add(from);

            JsonArray toArray = new JsonArray();
            toArray.add("<=");
            toArray.add(to);
            timeArray.add(fromArray);
            timeArray.add(toArray);

            filter.add("truck_t", timeArray);
        }
        // filter is attached after the time range so that the range is included, and it may still
        // be empty.
        object.add("filter", filter);

        // The request goes as a JSON string, and this presenter receives the reply through its own
        // callback methods.
        model.sendBatchList(object.toString(),this);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        // The whole data payload maps onto BatchListInfo, and the parsed object goes to the view
        // as is.
        BatchListInfo listInfo = GsonProvider.getGson().fromJson(response.getData(),BatchListInfo.class);
        view.onBatchListInfo(listInfo);
    }
}
