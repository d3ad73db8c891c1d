/*
 * Completes a dispatch with scanned waybills: complete passes link id, point, waybills, company
 * id, net point fees, car info, truck type, comment and the checked flag to the model in one
 * submit call. The anonymous callback reports the error message from onResponse through
 * onCompleteFailed and parses the data from onResponseFailed into a ScanVehicleResponse for
 * onCompleteSuccess.
 */
package com.talritix.assistant.presenter2;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import assistant.common.util.gson.GsonProvider;

import com.talritix.assistant.model.api.DeliveryApiImpl;
import com.talritix.assistant.model.entity.pda.CarInfoModel;
import com.talritix.assistant.model.entity.pda.ScanVehicleData;
import com.talritix.assistant.model.entity.pda.ScanVehicleResponse;
import com.talritix.assistant.model.entity.waybill.WaybillInfo;
import com.talritix.assistant.truck.dispatch.CompleteWithScanApi;

import java.util.ArrayList;

public class VehicleDispatchPresenter implements CompleteWithScanApi.Callback {
    private final CompleteWithScanApi.Listener view;
    private final CompleteWithScanApi.View model;

    public VehicleDispatchPresenter(CompleteWithScanApi.Listener view) {
        this.view = view;
        this.model = new DeliveryApiImpl();
    }

    @Override
    public void complete(String linkId, String gPoint, ArrayList<WaybillInfo> waybillInfos, String companyId, ArrayList<ScanVehicleData.NetPointInfo> netPointInfos, CarInfoModel carInfo, String truckType, String comment, boolean isChecked) {
        // Arguments reach the model in the same order as complete's own parameters.
        model.submit(linkId, gPoint, waybillInfos, companyId, netPointInfos, carInfo, truckType, comment, isChecked, new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                view.onCompleteFailed(response.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse response) {
                // A parse failure, or an exception from onCompleteSuccess, is caught and turned
                // into onCompleteFailed with a fixed message, so the view is not left without an
                // answer.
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
