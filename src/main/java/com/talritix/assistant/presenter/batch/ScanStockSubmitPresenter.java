/*
 * Passes an unload (arrival) submission straight to the model's sendScanUnload, which builds the
 * request, and returns the outcome to the view. onResponse forwards the errmsg, and
 * onResponseFailed parses a ScanVehicleResponse.
 */
package com.talritix.assistant.presenter.batch;

import com.talritix.assistant.dispatch.ScanUnloadApi;
import com.talritix.assistant.model.api.DeliveryApiImpl;
import com.talritix.assistant.model.entity.pda.ScanVehicleData;
import com.talritix.assistant.model.entity.pda.ScanVehicleResponse;

import java.util.ArrayList;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import assistant.common.util.gson.GsonProvider;

/**
 * PDA 扫描到货提交 presenter
 */

public class ScanStockSubmitPresenter implements ScanUnloadApi.Consumer {

    private final ScanUnloadApi.Listener view;
    private final ScanUnloadApi.Callback2 model;

    public ScanStockSubmitPresenter(ScanUnloadApi.Listener view) {
        this.view = view;
        this.model = new DeliveryApiImpl();
    }

    @Override
    public void onScanUnloadRequested(String b_link_id, ArrayList<ScanVehicleData> unload_od_link, boolean isCheck) {
        // isCheck goes to the model unchanged; this presenter adds no fields of its own.
        model.sendScanUnload(b_link_id, unload_od_link, isCheck, new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                view.onScanUnloadMessage(response.getErrmsg());
            }
            @Override
            public void onResponseFailed(MMResponse response) {
                try {
                    view.onScanUnloadResult(GsonProvider.getGson().fromJson(response.getData(),
                            ScanVehicleResponse.class));
                } catch (Exception e) {
                    // Parse failures use the same onScanUnloadMessage channel as server messages,
                    // so the view cannot tell the two apart by method.
                    view.onScanUnloadMessage("网络错误，请稍后重试");
                }
            }
        });
    }
}
