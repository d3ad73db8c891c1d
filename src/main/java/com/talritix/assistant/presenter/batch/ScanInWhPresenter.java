/*
 * Handles warehouse intake in two steps through a DeliveryApiImpl model. onInwhDone loads the
 * pending intake orders for the view, and onInwhVehicles turns the items the user scanned into one
 * scan_info object and submits it. Both calls use the same callback split: onResponse forwards
 * only the errmsg, and onResponseFailed parses getData(). Parse failures become a fixed retry
 * text.
 */
package com.talritix.assistant.presenter.batch;

import com.talritix.assistant.dispatch.ScanInwhApi;
import com.talritix.assistant.model.api.DeliveryApiImpl;
import com.talritix.assistant.model.entity.pda.ScanStockResponse;
import com.talritix.assistant.model.entity.pda.ScanVehicleData;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONObject;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import assistant.common.util.gson.GsonProvider;

/**
 * 入库
 */

public class ScanInWhPresenter implements ScanInwhApi.Consumer {

    private final ScanInwhApi.Listener view;
    private final DeliveryApiImpl model;

    public ScanInWhPresenter(ScanInwhApi.Listener view) {
        this.view = view;
        this.model = new DeliveryApiImpl();
    }

    @Override
    public void onInwhDone() {
        JsonObject json = new JsonObject();
        json.addProperty("category", "Order");
        json.addProperty("tab", "app_scan_in_wh");
        // Only one page of at most 1000 rows is requested, so rows past that are never fetched.
        json.addProperty("page_num", 1);
        json.addProperty("page_size", 1000);
        json.addProperty("fetch_mode", "body");

        model.sendOrderList(json.toString(), new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                view.onInwhMessage(response.getErrmsg());
            }
            @Override
            public void onResponseFailed(MMResponse response) {
                try {
                    ArrayList<ScanVehicleData> scanList = new ArrayList<>();
                    JSONObject data = new JSONObject(response.getData());
                    // The list is read from the payload's "data" member, and the empty list
                    // created above is replaced by whatever Gson returns.
                    scanList = GsonProvider.getGson().fromJson(data.optString("data"),
                            new TypeToken<ArrayList<ScanVehicleData>>() {
                            }.getType());
                    view.onInwhVehicleList(scanList);
                } catch (Exception e) {
                    e.printStackTrace();
                    view.onInwhMessage("当前网络环境不稳定，请重试一次");
                }
            }
        });
    }

    @Override
    public void onInwhVehicles(ArrayList<ScanVehicleData> scanList) {
        JsonObject post_data = new JsonObject();
        JsonObject scan_info = new JsonObject();
        // Entries are keyed by od link id inside scan_info. Two items with the same id leave only
        // the later one, because JsonObject.add replaces an existing member.
        for (ScanVehicleData data : scanList) {
            JsonObject scan_data = new JsonObject();

            // A null list leaves the key out entirely, while an empty list sends an empty array.
            // Serials are sent as scanned, without the NumberUtils.formatSerial step the loading
            // presenters apply.
            if (data.scanSnList != null) {
                JsonArray serial_num = new JsonArray();
                for (String serial : data.scanSnList) {
                    serial_num.add(serial);
                }
                scan_data.add("serial_num", serial_num);
            }
            if (data.scanSubList != null) {
                JsonArray suborder_num = new JsonArray();
                for (String suborder : data.scanSubList) {
                    suborder_num.add(suborder);
                }
                scan_data.add("suborder_num", suborder_num);
            }
            // in_wh_n is the scanned count for this order, sent with that item's own scan type.
            scan_data.addProperty("in_wh_n", data.getScanCount());
            scan_data.addProperty("scan_type", data.getScanType());
            scan_info.add(data.getOdLinkId(), scan_data);
        }
        post_data.add("scan_info", scan_info);
        // isCheck is always "0" for intake submissions.
        post_data.addProperty("isCheck", "0");

        // A parsed ScanStockResponse goes to onInwhResponse, and a parse failure goes to
        // onInwhError rather than onInwhMessage.
        model.sendInwh(post_data.toString(), new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                view.onInwhMessage(response.getErrmsg());
            }
            @Override
            public void onResponseFailed(MMResponse response) {
                try {
                    ScanStockResponse stockResponse = GsonProvider.getGson().fromJson(response.getData(),
                            ScanStockResponse.class);
                    view.onInwhResponse(stockResponse);
                } catch (Exception e) {
                    view.onInwhError("当前网络环境不稳定，请重试一次");
                }
            }
        });
    }

}
