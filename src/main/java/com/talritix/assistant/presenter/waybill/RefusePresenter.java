/*
 * Rejects a waybill change request through a ConsignorModel. The view gets the error message on
 * one path and the whole response on the other.
 */
package com.talritix.assistant.presenter.waybill;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.api.waybill.OrderModifyAuditRefuse;
import com.talritix.assistant.model.api.ConsignorModel;

/**
 * 驳回运单修改申请：运单编号和审核意见交给模型。
 */
public class RefusePresenter implements ResponseFailureCallback {

    private final OrderModifyAuditRefuse.Listener view;
    private final OrderModifyAuditRefuse.Receiver model;

    public RefusePresenter(OrderModifyAuditRefuse.Listener view) {
        this.view = view;
        this.model = new ConsignorModel();
    }

    public void auditRefuse(String orderId, String auditOpinion) {
        // The id and the opinion text go to the model unchanged, and this object takes the reply.
        model.submitAuditRefuse(orderId, auditOpinion, this);
    }

    @Override
    public void onResponse(MMResponse response) {
        // Only the message string is passed on, so the view cannot see the error code.
        view.onError(response.getErrmsg());
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        // Success hands over the entire response, unparsed.
        view.onSuccess(response);
    }
}
