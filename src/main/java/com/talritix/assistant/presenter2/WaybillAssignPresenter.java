/*
 * Completes delivery of a waybill list by passing link id, waybills, company, car type, point,
 * check mode, driver and contact details and remark to the model, with this presenter as callback.
 * onResponse gives onCompleteFailed the error message; onResponseFailed gives onCompleteSuccess
 * the full response.
 */
package com.talritix.assistant.presenter2;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.api.DeliveryApiImpl;
import com.talritix.assistant.model.entity.waybill.WaybillInfo;
import com.talritix.assistant.truck.dispatch.DeliveryCompleteApi;

import java.util.ArrayList;

public class WaybillAssignPresenter implements ResponseFailureCallback, DeliveryCompleteApi.Callback {
    private final DeliveryCompleteApi.Listener view;
    private final DeliveryCompleteApi.View model;

    public WaybillAssignPresenter(DeliveryCompleteApi.Listener view) {
        this.view = view;
        this.model = new DeliveryApiImpl();
    }

    @Override
    public void complete(String linkId, ArrayList<WaybillInfo> waybillList, String companyId, String carType, String gPoint, String checkMode, String dName, String dCompanyId, String dMobile, String remark, String cMobile) {
        // Eleven values are forwarded in declaration order, so a change to either signature must
        // keep the positions aligned.
        model.submit(linkId, waybillList, companyId, carType, gPoint, checkMode, dName, dCompanyId, dMobile, remark, cMobile, this);
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onCompleteFailed(response.getErrmsg());
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onCompleteSuccess(response);
    }
}
