/*
 * Sends a driver id, TMS id and delivery id from a BindTms screen to AccountRemoteModel, with this
 * presenter as the callback. onResponse forwards the full response to view.onLoaded, while
 * onResponseFailed only calls view.onEmpty and discards the response.
 */
package com.talritix.assistant.account.presenter;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.c.ac.BindTms;
import com.talritix.assistant.model.api.AccountRemoteModel;

public class DriverVerifyPresenter implements ResponseFailureCallback, BindTms.Callback {

    private BindTms.Response model;
    private BindTms.Result view;

    public DriverVerifyPresenter(BindTms.Result view) {
        this.view = view;
        this.model = new AccountRemoteModel();
    }

    @Override
    public void onDone(String driverId, String tmsId, String deliveryId) {
        this.model.onResponse(driverId, tmsId, deliveryId, this);
    }

    @Override
    public void onResponse(MMResponse mmResponse) {
        view.onLoaded(mmResponse);
    }

    @Override
    public void onResponseFailed(MMResponse mmResponse) {
        view.onEmpty();
    }
}
