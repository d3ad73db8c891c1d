package com.talritix.assistant.presenter2;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.api.DeliveryApiImpl;
import com.talritix.assistant.truck.dispatch.DeliveryArrivalApi;

/**
 * Presenter that submits an arrival for one link and company.
 */
public class ReceiptPresenter implements ResponseFailureCallback, DeliveryArrivalApi.Presenter {
    private final DeliveryArrivalApi.View view;
    private final DeliveryArrivalApi.Model model;

    public ReceiptPresenter(DeliveryArrivalApi.View view) {
        this.view = view;
        this.model = new DeliveryApiImpl();
    }

    @Override
    public void submit(String linkId, String companyId) {
        model.submit(linkId, companyId, this);
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onFailed4(response.getErrmsg());
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onLoaded3(response);
    }
}
