/*
 * Pages through the warehouse-intake history (tab app_scan_in_wh_history) through a
 * DeliveryApiImpl model, optionally filtered by order number, and tells the view whether another
 * page may exist. The class implements WaybillListApi.Callback2 and calls back into a
 * WaybillListApi.Consumer view.
 */
package com.talritix.assistant.presenter.batch;

import android.text.TextUtils;

import com.talritix.assistant.dispatch.WaybillListApi;
import com.talritix.assistant.model.api.DeliveryApiImpl;
import com.talritix.assistant.model.entity.waybill.WaybillInfo;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONObject;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import assistant.common.util.gson.GsonProvider;

/**
 * 入库扫描 运单历史列表 Presenter
 */

public class WaybillHistoryPresenter implements WaybillListApi.Callback2 {

    private final WaybillListApi.Consumer view;
    private final DeliveryApiImpl model;

    public WaybillHistoryPresenter(WaybillListApi.Consumer view) {
        this.view = view;
        this.model = new DeliveryApiImpl();
    }

    @Override
    public void requestWaybillList(String searchCode, int page, final int pageSize) {

        JsonObject json = new JsonObject();
        json.addProperty("category", "Order");
        json.addProperty("tab", "app_scan_in_wh_history");
        json.addProperty("page_num", page);
        json.addProperty("page_size", pageSize);
        json.addProperty("fetch_mode", "body");
        // TextUtils.isEmpty treats null and "" alike, so either one sends an unfiltered request
        // with no query member.
        if (!TextUtils.isEmpty(searchCode)) {
            JsonObject query = new JsonObject();
            query.addProperty("order_num", searchCode);
            json.add("query", query);
        }

        model.sendOrderList(json.toString(), new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                // Server messages and parse failures both reach onWaybillMessage.
                view.onWaybillMessage(response.getErrmsg());
            }
            @Override
            public void onResponseFailed(MMResponse response) {
                try {
                    ArrayList<WaybillInfo> orderList = new ArrayList<>();
                    JSONObject data = new JSONObject(response.getData());
                    if (data != null) {
                        orderList = GsonProvider.getGson().fromJson(data.optString("data"),
                                new TypeToken<ArrayList<WaybillInfo>>() {
                                }.getType());
                    }
                    // hasMore is true only for a full page. Example: with pageSize 20, 20 rows
                    // give true and 13 rows give false. When the total is an exact multiple of
                    // pageSize, the last request returns an empty page. A null list gives false.
                    boolean hasMore = orderList != null && orderList.size() == pageSize;
                    view.onWaybillListLoaded(orderList, hasMore);
                } catch (Exception e) {
                    e.printStackTrace();
                    view.onWaybillMessage("网络错误，请稍后重试");
                }
            }
        });
    }

}
