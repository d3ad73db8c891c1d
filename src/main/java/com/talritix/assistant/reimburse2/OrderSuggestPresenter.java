/*
 * Builds a suggestion query for either orders or batches and sends it through a SettleBillModel
 * with this presenter as the callback. type picks the shape: 1 asks for the first ten orders and 2
 * for the first ten batches, each sorted newest first and narrowed by key when one is given.
 * onResponse and onResponseFailed hand the raw response to onFinish and onStart.
 */
package com.talritix.assistant.reimburse2;

import android.text.TextUtils;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.reimburse.CommonSuggestApi;
import com.talritix.assistant.model.api.SettleBillModel;
import com.talritix.assistant.util.RequestParams;

import org.json.JSONArray;

public class OrderSuggestPresenter implements ResponseFailureCallback, CommonSuggestApi.Callback {

    private CommonSuggestApi.Listener view;
    CommonSuggestApi.ResultCallback model;

    public OrderSuggestPresenter(CommonSuggestApi.Listener view) {
        this.view = view;
        this.model = new SettleBillModel();
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onFinish(response);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onStart(response);
    }

    @Override
    public void onSuggested(int type, String key, boolean is_group) {

        RequestParams params = new RequestParams();
        // type 1 searches orders, type 2 searches batches
        if (type == 1) {
            // is_group only matters for orders: it switches the tab between the grouped and the
            // plain order suggestion list.
            params.put("page_num", 1)
                    .put("page_size", 10)
                    .put("category", "Order")
                    .put("tab", is_group ? "order_suggest_group" : "order_suggest")
                    .put("filter", new RequestParams().put("order_status", 1).put("is_deserted", 0).toJson())
                    .put("sort", new RequestParams().put("order_create_t", "desc").toJson());

            // fields limits the returned columns to order_num and od_id.
            JSONArray array = new JSONArray();
            array.put("order_num");
            array.put("od_id");
            params.put("fields", array);
            // TextUtils.isEmpty treats null and "" alike; in either case no query is sent, so only
            // filter and sort shape the result page.
            if (!TextUtils.isEmpty(key)) {
                params.put("query", new RequestParams().put("order_num", key).toJson());
            }

        } else if (type == 2) {
            params.put("page_num", 1)
                    .put("page_size", 10)
                    .put("category", "Batch")
                    .put("tab", "batch_suggest")
                    .put("filter", new RequestParams().put("order_status", 1).put("is_deserted", 0).toJson())
                    .put("sort", new RequestParams().put("create_time", "desc").toJson());

            // Batch rows return id, car_batch, truck_t and arr_t.
            JSONArray array = new JSONArray();
            array.put("id");
            array.put("car_batch");
            array.put("truck_t");
            array.put("arr_t");
            params.put("fields", array);

            RequestParams paramsFilter = new RequestParams();
            paramsFilter.put("blk_status", 1);
            params.put("filter", paramsFilter.toJson());
            // The key is matched against car_batch only when it is non-empty.
            if (!TextUtils.isEmpty(key)) {
                params.put("query", new RequestParams().put("car_batch", key).toJson());
            }
        }

        // For a type other than 1 or 2 neither branch runs, yet params is still serialised and
        // sent.
        model.onSuggestResult(params.toJsonString(), this);
    }
}
