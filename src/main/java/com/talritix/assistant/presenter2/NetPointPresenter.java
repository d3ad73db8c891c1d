/*
 * Loads the list of net points and hands them to the view. An anonymous callback sends
 * onResponse's error text to onNetPointsFailed. It parses the data of onResponseFailed by reading
 * the point field of the info object as a JSON string, then turns that string into NetPointInfo
 * objects with Gson.
 */
package com.talritix.assistant.presenter2;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.truck.dispatch.TruckLoadingRawApi;
import com.talritix.assistant.model.api.DeliveryApiImpl;
import com.talritix.assistant.model.entity.pda.ScanVehicleData;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import assistant.common.util.gson.GsonProvider;

public class NetPointPresenter implements TruckLoadingRawApi.Callback {
    private final TruckLoadingRawApi.StockListView view;
    private final TruckLoadingRawApi.View model;

    public NetPointPresenter(TruckLoadingRawApi.StockListView view) {
        this.view = view;
        model = new DeliveryApiImpl();
    }

    @Override
    public void loadNetPoints() {
        model.loadNetPoints(new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                view.onNetPointsFailed(response.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse response) {
                try {
                    JSONObject result = new JSONObject(response.getData());
                    // The point value is read as text and parsed a second time, so the field may
                    // hold an array or a string that contains JSON.
                    ArrayList<ScanVehicleData.NetPointInfo> netPointInfos = GsonProvider.getGson().fromJson(result.optJSONObject("info").optString("point"), new TypeToken<ArrayList<ScanVehicleData.NetPointInfo>>() {
                    }.getType());
                    view.onNetPointsLoaded(netPointInfos);
                } catch (JSONException e) {
                    e.printStackTrace();
                    view.onNetPointsFailed("数据错误");
                }

            }
        });
    }
}
