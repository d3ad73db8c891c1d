/*
 * Approves a waybill change request through a ConsignorModel. The view gets the error message on
 * one path and the whole response on the other.
 */
package com.talritix.assistant.presenter.waybill;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.api.waybill.OrderModifyAuditPass;
import com.talritix.assistant.model.api.ConsignorModel;

/**
 * 审核通过运单修改申请：运单编号和审核意见交给模型。
 */
public class CommitPresenter implements ResponseFailureCallback {

    private final OrderModifyAuditPass.Listener view;
    private final OrderModifyAuditPass.Receiver model;

    public CommitPresenter(OrderModifyAuditPass.Listener view) {
        this.view = view;
        this.model = new ConsignorModel();
    }

    public void auditPass(String orderId, String auditOpinion) {
        // The id and the opinion text go to the model unchanged, and this object takes the reply.
        model.submitAuditPass(orderId, auditOpinion, this);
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
