/*
 * Outcome mapping: onResponseFailed leads to view.onAcceptSuccess and onResponse to
 * view.onAcceptFailure, both with the whole response.
 */
package com.talritix.assistant.presenter.trans;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.c.ab.TransAccept;
import com.talritix.assistant.model.api.ServiceModel;
import com.talritix.assistant.util.RequestParams;

import org.json.JSONArray;

/**
 * Sends a list of orders through ServiceModel.acceptTrans and reports the outcome to the view.
 */
public class OrderPrintPresenter implements ResponseFailureCallback, TransAccept.Result {

    private TransAccept.Callback view;
    private TransAccept.Response model;

    public OrderPrintPresenter(TransAccept.Callback view) {
        this.view = view;
        this.model = new ServiceModel();
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onAcceptFailure(response);
    }

    @Override
    public void onLoaded(JSONArray orderList) {
        RequestParams params = new RequestParams();
        // Same orders body shape as the cancel-accept request. Only the model method differs.
        params.put("orders", orderList);
        model.acceptTrans(params.build(), this);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onAcceptSuccess(response);
    }

}
