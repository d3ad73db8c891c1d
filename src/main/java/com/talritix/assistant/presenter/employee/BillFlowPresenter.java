/*
 * Passes a bill review request string unchanged to a BatchRequestModel and routes the reply to the
 * view. The presenter passes itself to the model as the reply callback. The view's call reaches
 * onResult, then the model, then comes back through onResponse or onResponseFailed.
 */
package com.talritix.assistant.presenter.employee;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.finance.BillReviewApi;
import com.talritix.assistant.model.api.BatchRequestModel;

/**
 * 员工账单审核通过：请求原样交给模型，响应整个交给界面。
 */
public class BillFlowPresenter implements ResponseFailureCallback, BillReviewApi.ResultListener {

    private final BillReviewApi.ResponseListener view;
    private final BillReviewApi.CallbackHandler model;

    public BillFlowPresenter(BillReviewApi.ResponseListener view) {
        this.view = view;
        this.model = new BatchRequestModel();
    }

    @Override
    public void onResult(String req) {
        // The request string is not checked or rebuilt here; whatever the view formed is what the
        // model sends.
        model.handleReview(req, this);
    }

    @Override
    public void onResponse(MMResponse response) {
        // The whole response goes to the view's failure handler, and onResponseFailed below feeds
        // the success handler, so the view reads messages and data from the response itself.
        view.onReviewFailure(response);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onReviewSuccess(response);
    }
}
