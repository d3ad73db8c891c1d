/*
 * The raw response goes to the view with no parsing. Passing this presenter as the callback routes
 * the payload path, onResponseFailed, to view.onHandleSuccess, and onResponse to
 * view.onHandleFailure.
 */
package com.talritix.assistant.presenter.trans;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.c.ab.TransHandle;
import com.talritix.assistant.model.api.ServiceModel;

/**
 * Loads one order by its id through ServiceModel.handleTrans.
 */
public class OrderDetailPresenter implements ResponseFailureCallback, TransHandle.Result {

    private TransHandle.Callback view;
    private TransHandle.Response model;

    public OrderDetailPresenter(TransHandle.Callback view) {
        this.view = view;
        this.model = new ServiceModel();
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onHandleFailure(response);
    }

    @Override
    public void onLoaded(String orderId) {
        // The order id is handed over as-is, with no RequestParams wrapping, unlike the other
        // presenters in this package.
        model.handleTrans(orderId, this);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onHandleSuccess(response);
    }

}
