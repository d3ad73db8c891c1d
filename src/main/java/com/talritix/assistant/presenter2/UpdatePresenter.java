/*
 * Submits a change to arrival details for a link id, with back time, point, event and goods,
 * through a DeliveryApiImpl model; an anonymous callback calls onModifyFailed with the error
 * message from onResponse and onModifySuccess, without data, from onResponseFailed.
 */
package com.talritix.assistant.presenter2;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.api.DeliveryApiImpl;
import com.talritix.assistant.truck.dispatch.ArrivalFeeApi;

public class UpdatePresenter implements ArrivalFeeApi.Callback {
    private final ArrivalFeeApi.Listener view;
    private final ArrivalFeeApi.View model;

    public UpdatePresenter(ArrivalFeeApi.Listener view) {
        this.view = view;
        this.model = new DeliveryApiImpl();
    }

    @Override
    public void modifyArrivalFee(String linkId, String backTime, String backPoint, String backEvent, String backGood) {
        // Values are passed through unchanged; no JSON is built in this presenter.
        model.submit(linkId, backTime, backPoint, backEvent, backGood, new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                view.onModifyFailed(response.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse response) {
                view.onModifySuccess();
            }
        });
    }
}
