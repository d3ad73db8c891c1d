/*
 * Deletes a waybill by its id through a ConsignorModel. The whole reply goes to the view's success
 * or error method.
 */
package com.talritix.assistant.presenter.waybill;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.api.waybill.OrderDeleteContract;
import com.talritix.assistant.model.api.ConsignorModel;

/**
 * 删除运单：运单编号交给模型，响应整个交给界面。
 */
public class WaybillDeletePresenter implements ResponseFailureCallback, OrderDeleteContract.View2 {

    private final OrderDeleteContract.Callback2 view;
    private final OrderDeleteContract.Presenter model;

    public WaybillDeletePresenter(OrderDeleteContract.Callback2 view) {
        this.view = view;
        this.model = new ConsignorModel();
    }

    @Override
    public void showOrderDelete(String odBasicId) {
        // The id goes to the model unchanged, and this object takes the reply.
        model.orderDelete(odBasicId, this);
    }

    @Override
    public void onResponse(MMResponse response) {
        // The whole response is passed on, so the view can read both the code and the message.
        view.onOrderDeleteError(response);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        // Success also hands over the entire response.
        view.onOrderDeleteSuccess(response);
    }
}
