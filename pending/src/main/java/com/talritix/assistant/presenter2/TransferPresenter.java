package com.talritix.assistant.presenter2;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.api.DeliveryApiImpl;
import com.talritix.assistant.truck.dispatch.DeliveryCancelApi;

/**
 * Presenter that submits a cancel operation for one link, with an op type.
 */
public class TransferPresenter implements ResponseFailureCallback, DeliveryCancelApi.Presenter {
    private final DeliveryCancelApi.View view;
    private final DeliveryCancelApi.Model model;

    public TransferPresenter(DeliveryCancelApi.View view) {
        this.view = view;
        this.model = new DeliveryApiImpl();
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onFailed(response.getErrmsg());
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onLoaded(response);
    }

    @Override
    public void submit(String linkId, String companyId, String opType) {
        model.submit(linkId, companyId, opType, this);
    }
}
