/*
 * The trans type and type strings travel beside the id array. onResponseFailed then calls
 * view.onSuccess and onResponse calls view.onFailure, each with the full response.
 */
package com.talritix.assistant.presenter.trans;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.c.ab.Trans;
import com.talritix.assistant.model.api.ServiceModel;
import com.talritix.assistant.util.RequestParams;

import org.json.JSONArray;

/**
 * Sends the link ids with trans_type and type through ServiceModel.submitTrans.
 */
public class OrderLinkPresenter implements ResponseFailureCallback, Trans.Result {

    private Trans.Callback view;
    private Trans.Response model;

    public OrderLinkPresenter(Trans.Callback view) {
        this.view = view;
        this.model = new ServiceModel();
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onFailure(response);
    }

    @Override
    public void onLoaded(String transType, String type, JSONArray orderList) {
        RequestParams param = new RequestParams();
        // The array goes under od_link_ids, not orders as in the accept, reject and cancel
        // presenters.
        param.put("trans_type", transType).put("type", type).put("od_link_ids", orderList);

        model.submitTrans(param.build(), this);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onSuccess(response);
    }
}
