/*
 * Requests batch numbers for a query string through DeliveryApiImpl and delivers either an error
 * message or a parsed CarBatchNumResponse to the view. The presenter is its own callback:
 * onResponse passes the reply's error message, and onResponseFailed deserializes the data with
 * Gson.
 */
package com.talritix.assistant.presenter.batch;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import assistant.common.util.gson.GsonProvider;

import com.talritix.assistant.dispatch.TruckBatchNumApi;
import com.talritix.assistant.model.api.DeliveryApiImpl;
import com.talritix.assistant.model.entity.pda.CarBatchNumResponse;

public class CarBatchNumPresenter implements ResponseFailureCallback, TruckBatchNumApi.Consumer {

    private final TruckBatchNumApi.Listener view;
    private final TruckBatchNumApi.Callback2 model;

    public CarBatchNumPresenter(TruckBatchNumApi.Listener view) {
        this.view = view;
        this.model = new DeliveryApiImpl();
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onBatchNumMessage(response.getErrmsg());
    }

    @Override
    public void onBatchNumRequested(String query) {
        // The query is sent as given, with no trimming or empty check.
        model.sendBatchNum(query, this);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        try {
            CarBatchNumResponse numResponse = GsonProvider.getGson().fromJson(response.getData(),
                    CarBatchNumResponse.class);
            view.onBatchNumResponse(numResponse);
        } catch (Exception e) {
            // Any exception, from parsing or from the view call inside the try, is reported as a
            // fixed Chinese network-error message through the same message method that onResponse
            // uses.
            view.onBatchNumMessage("网络错误，请稍后重试");
        }
    }
}
