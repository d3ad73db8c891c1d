/*
 * Sends a create-settlement-bill request to a ConsignorModel and passes the whole reply to the
 * view's success or error method.
 */
package com.talritix.assistant.presenter.waybill;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.api.waybill.SettleCreateBill;
import com.talritix.assistant.model.api.ConsignorModel;

/**
 * 生成结算单：请求原样交给模型，响应整个交给界面。
 */
public class SettleCreateBillPresenter implements ResponseFailureCallback, SettleCreateBill.Callback {

    private final SettleCreateBill.Listener view;
    private final SettleCreateBill.Receiver model;

    public SettleCreateBillPresenter(SettleCreateBill.Listener view) {
        this.view = view;
        this.model = new ConsignorModel();
    }

    @Override
    public void onResult(String json) {
        // The JSON string goes to the model unchanged, and this object receives the reply.
        model.submitCreateBill(json, this);
    }

    @Override
    public void onResponse(MMResponse response) {
        // The whole response is passed on, not just its message.
        view.onError(response);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        // Success also hands over the entire response, unparsed.
        view.onSuccess(response);
    }
}
