/*
 * Submits a scanned vehicle code through a DeliveryApiImpl model and turns the reply into a
 * ScanVehicleResponse for the view; onResponse reports the error message through onCompleteFailed.
 */
package com.talritix.assistant.presenter2;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import assistant.common.util.gson.GsonProvider;

import com.talritix.assistant.model.api.DeliveryApiImpl;
import com.talritix.assistant.model.entity.pda.ScanVehicleResponse;
import com.talritix.assistant.truck.dispatch.CompleteApi;

public class ScanVehiclePresenter implements CompleteApi.Callback {
    private final CompleteApi.Listener view;
    private final CompleteApi.View model;

    public ScanVehiclePresenter(CompleteApi.Listener view) {
        this.view = view;
        this.model = new DeliveryApiImpl();
    }

    @Override
    public void complete(String vehicleCode) {
        model.scanVehicle(vehicleCode, new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                view.onCompleteFailed(response.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse response) {
                // Any exception from parsing the data with the shared Gson instance, or thrown by
                // onCompleteSuccess itself, is caught and reported through onCompleteFailed with a
                // fixed message, so this path ends in one of the two view calls.
                try {
                    ScanVehicleResponse vehicleResponse = GsonProvider.get().fromJson(response.getData(), ScanVehicleResponse.class);
                    view.onCompleteSuccess(vehicleResponse);
                } catch (Exception e) {
                    view.onCompleteFailed("网络错误，请稍后重试");
                }
            }
        });
    }
}
