package com.talritix.assistant.presenter2;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.api.DeliveryApiImpl;
import com.talritix.assistant.truck.dispatch.DeliveryCancelApi;

/**
 * Presenter that submits a cancel operation for one link, with an op type.
 */
public class TransferPresenter implements ResponseFailureCallback, DeliveryCancelApi.Callback {
    private final DeliveryCancelApi.Listener view;
    private final DeliveryCancelApi.View model;

    public TransferPresenter(DeliveryCancelApi.Listener view) {
        this.view = view;
        this.model = new DeliveryApiImpl();
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onCancelFailed(response.getErrmsg());
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onCancelSuccess(response);
    }

    @Override
    public void cancel(String linkId, String companyId, String opType) {
        model.submitDeliveryCancel(opType, linkId, companyId, this);
    }
}
