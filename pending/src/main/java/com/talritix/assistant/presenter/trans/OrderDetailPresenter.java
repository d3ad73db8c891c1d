package com.talritix.assistant.presenter.trans;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.c.ab.TransHandle;
import com.talritix.assistant.model.api.ServiceModel;

/**
 * Loads one order by its id through ServiceModel.onResponse6.
 */
public class OrderDetailPresenter implements ResponseFailureCallback, TransHandle.Result2 {

    private TransHandle.Callback2 view;
    private TransHandle.Response2 model;

    public OrderDetailPresenter(TransHandle.Callback2 view) {
        this.view = view;
        this.model = new ServiceModel();
    }

    @Override
    public void onResponse(MMResponse response) {
        // This callback is routed to the view's failure handler.
        view.onFailure20(response);
    }

    @Override
    public void onLoaded(String orderId) {
        // The id is passed straight through, with no request parameters built around it.
        model.onResponse6(orderId, this);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        // This callback is routed to the view's success handler.
        view.onSuccess17(response);
    }

}
