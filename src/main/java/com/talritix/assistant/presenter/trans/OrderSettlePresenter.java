/*
 * Rejects a set of orders: onLoaded wraps the id array under orders and sends it through
 * ServiceModel.rejectTrans with this presenter as the callback. onResponseFailed then tells the
 * view onSuccess, and onResponse tells it onFailure, both with the whole response.
 */
package com.talritix.assistant.presenter.trans;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.c.ab.TransReject;
import com.talritix.assistant.model.api.ServiceModel;
import com.talritix.assistant.util.RequestParams;

import org.json.JSONArray;

public class OrderSettlePresenter implements ResponseFailureCallback, TransReject.Result {

    private TransReject.Callback view;
    private TransReject.Response model;

    public OrderSettlePresenter(TransReject.Callback view) {
        this.view = view;
        this.model = new ServiceModel();
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onFailure(response);
    }

    @Override
    public void onLoaded(JSONArray idArray) {
        RequestParams params = new RequestParams();
        // The ids go under orders, the same key the accept and cancel requests use.
        params.put("orders", idArray);
        model.rejectTrans(params.build(), this);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onSuccess(response);
    }
}
