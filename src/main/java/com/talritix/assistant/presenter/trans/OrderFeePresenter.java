/*
 * Wraps the order list under orders and maps the callback outcome onto the view's cancel-accept
 * methods. onResponseFailed reports success with the full response, and onResponse reports
 * failure. Each presenter creates and owns its own ServiceModel in the constructor.
 */
package com.talritix.assistant.presenter.trans;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.c.ab.TransCancelAccept;
import com.talritix.assistant.model.api.ServiceModel;
import com.talritix.assistant.util.RequestParams;

import org.json.JSONArray;

/**
 * Sends a list of orders through ServiceModel.cancelTransAccept and reports the outcome to the view.
 */
public class OrderFeePresenter implements ResponseFailureCallback, TransCancelAccept.Result {

    private TransCancelAccept.Callback view;
    private TransCancelAccept.Response model;

    public OrderFeePresenter(TransCancelAccept.Callback view) {
        this.view = view;
        this.model = new ServiceModel();
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onCancelAcceptFailure(response);
    }

    @Override
    public void onLoaded(JSONArray orderList) {
        RequestParams params = new RequestParams();
        // The whole JSONArray goes in as one value under orders, and RequestParams.build produces
        // the body passed to the model.
        params.put("orders", orderList);

        // The outcome comes back through the callback overrides in this class, with this presenter
        // passed as the handler.
        model.cancelTransAccept(params.build(), this);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onCancelAcceptSuccess(response);
    }
}
