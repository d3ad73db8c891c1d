package com.talritix.assistant.presenter2;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import assistant.common.util.gson.GsonProvider;

import com.talritix.assistant.model.api.DeliveryApiImpl;
import com.talritix.assistant.model.entity.pda.ScanVehicleResponse;
import com.talritix.assistant.truck.dispatch.CompleteApi;

/**
 * Presenter that looks up a vehicle by its scanned code.
 */
public class ScanVehiclePresenter implements CompleteApi.Presenter {
    private final CompleteApi.View view;
    private final CompleteApi.Model model;

    public ScanVehiclePresenter(CompleteApi.View view) {
        this.view = view;
        this.model = new DeliveryApiImpl();
    }

    @Override
    public void submit(String vehicleCode) {
        model.scanVehicle(vehicleCode, new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                view.onFailed(response.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse response) {
                try {
                    // Any exception from Gson or from the view's onLoaded lands in the catch, so a
                    // view error also surfaces as the retry message.
                    ScanVehicleResponse vehicleResponse = GsonProvider.get().fromJson(response.getData(), ScanVehicleResponse.class);
                    view.onLoaded(vehicleResponse);
                } catch (Exception e) {
                    view.onFailed("网络错误，请稍后重试");
                }
            }
        });
    }
}
