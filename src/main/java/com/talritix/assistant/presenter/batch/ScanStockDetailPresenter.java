/*
 * Loads the scan history of one order link through ConsignorModel and gives the view a list of
 * ScanStockDetailItem. Server messages and parse failures both reach onHistoryMessage.
 */
package com.talritix.assistant.presenter.batch;

import com.talritix.assistant.dispatch.ScanHistoryApi;
import com.talritix.assistant.model.api.ConsignorModel;
import com.talritix.assistant.model.entity.waybill.ScanStockDetailItem;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONObject;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import assistant.common.util.gson.GsonProvider;

public class ScanStockDetailPresenter implements ScanHistoryApi.Consumer {

    private final ScanHistoryApi.Listener view;
    private final ScanHistoryApi.Callback2 model;

    public ScanStockDetailPresenter(ScanHistoryApi.Listener view) {
        this.view = view;
        this.model = new ConsignorModel();
    }

    @Override
    public void onHistoryRequested(String odLinkId) {
        JsonObject json = new JsonObject();
        // The request body carries only od_link_id, sent as a JSON string.
        json.addProperty("od_link_id", odLinkId);
        model.sendHistoryDetail(json.toString(), new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                view.onHistoryMessage(response.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse response) {
                try {
                    JSONObject data = new JSONObject(response.getData());
                    // The history array sits under "scan_info", not under "data" as in the other
                    // presenters here.
                    ArrayList<ScanStockDetailItem> histories = GsonProvider.getGson().fromJson(data.optString("scan_info"),
                            new TypeToken<ArrayList<ScanStockDetailItem>>() {
                            }.getType());
                    // The view receives whatever Gson produced for that member; no empty-list
                    // default is set.
                    view.onHistoryLoaded(histories);
                } catch (Exception e) {
                    // A parse failure is logged and the view is given the response message.
                    e.printStackTrace();
                    view.onHistoryMessage(response.getErrmsg());
                }
            }
        });
    }
}
