/*
 * Loads a waybill change request by its id through a ConsignorModel. The view gets either the
 * error message or the whole response.
 */
package com.talritix.assistant.presenter.waybill;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.api.waybill.OrderModifyView;
import com.talritix.assistant.model.api.ConsignorModel;

/**
 * 运单修改申请详情：按申请编号读取，响应整个交给界面。
 */
public class ExaminePresenter implements ResponseFailureCallback {

    private final OrderModifyView.Listener view;
    private final OrderModifyView.Receiver model;

    public ExaminePresenter(OrderModifyView.Listener view) {
        this.view = view;
        this.model = new ConsignorModel();
    }

    public void loadDetail(String orderId) {
        // orderId is passed to the model unchanged, and this object takes the reply.
        model.submitOrderModifyView(orderId, this);
    }

    @Override
    public void onResponse(MMResponse response) {
        // Only the message text is passed on.
        view.onError(response.getErrmsg());
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        // The response reaches the view unparsed.
        view.onSuccess(response);
    }
}
