/*
 * Starts delivery-loading requests and forwards their outcome to the view. loadByRequest sends a
 * prepared body, and load sends three separate fields. Both use this presenter as the callback, so
 * onResponse reports the error text through onLoadingFailed and onResponseFailed hands the full
 * response to onLoadingSuccess.
 */
package com.talritix.assistant.presenter2;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.truck.dispatch.DeliveryLoadingApi;
import com.talritix.assistant.model.api.DeliveryApiImpl;

public class ListPresenter implements ResponseFailureCallback, DeliveryLoadingApi.Callback {

    private final DeliveryLoadingApi.Listener view;
    private final DeliveryLoadingApi.View model;

    public ListPresenter(DeliveryLoadingApi.Listener view) {
        this.view = view;
        model = new DeliveryApiImpl();
    }

    @Override
    public void onResponse(MMResponse mmResponse) {
        view.onLoadingFailed(mmResponse.getErrmsg());
    }

    @Override
    public void loadByRequest(String body) {
        // The body is passed on as given, without any checking here.
        model.submitRequest(body,this);
    }

    @Override
    public void load(String order_index_number, String content, String remark) {
        model.submit(order_index_number,content,remark,this);
    }

    @Override
    public void onResponseFailed(MMResponse mmResponse) {
        view.onLoadingSuccess(mmResponse);
    }
}
