/*
 * onDone asks the model for the arrival-history info with this presenter as the callback.
 * onResponse passes the response to onHisArrInfoFailed, and onResponseFailed passes it to
 * onHisArrInfoLoaded, in both cases without reading the data.
 */
package com.talritix.assistant.presenter2;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.truck.dispatch.HisArrivalInfoApi;
import com.talritix.assistant.model.api.DeliveryApiImpl;

public class RefreshPresenter implements ResponseFailureCallback, HisArrivalInfoApi.Callback {

    private HisArrivalInfoApi.Listener view;
    private HisArrivalInfoApi.View model;

    public RefreshPresenter(HisArrivalInfoApi.Listener view) {
        this.view = view;
        this.model = new DeliveryApiImpl();
    }

    @Override
    public void onDone() {
        model.loadHisArrivalInfo(this);
    }

    @Override
    public void onResponse(MMResponse mmResponse) {
        view.onHisArrInfoFailed(mmResponse);
    }

    @Override
    public void onResponseFailed(MMResponse mmResponse) {
        view.onHisArrInfoLoaded(mmResponse);
    }
}
