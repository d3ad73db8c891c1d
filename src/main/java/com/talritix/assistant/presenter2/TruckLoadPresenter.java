/*
 * Creates a truck load from a type, operation type, company id and link id, and hands the result
 * to the view. createLoad assembles the parameters with RequestParams and passes the built result
 * to the model with this presenter as the callback. onResponse reports the error text, and
 * onResponseFailed parses the data into a TruckLoadInfo.
 */
package com.talritix.assistant.presenter2;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.truck.dispatch.TruckLoadingApi;
import com.talritix.assistant.model.api.DeliveryApiImpl;
import com.talritix.assistant.model.entity.pda.TruckLoadInfo;
import com.talritix.assistant.util.RequestParams;

public class TruckLoadPresenter implements ResponseFailureCallback, TruckLoadingApi.CreateLoadPresenter {

    private final TruckLoadingApi.CreateLoadView view;
    private final TruckLoadingApi.View model;

    public TruckLoadPresenter(TruckLoadingApi.CreateLoadView view) {
        this.view = view;
        model = new DeliveryApiImpl();
    }

    @Override
    public void onResponse(MMResponse mmResponse) {
        view.onLoadFailed(mmResponse.getErrmsg());
    }

    @Override
    public void createLoad(String type, String op_type, String company_id, String b_link_id) {
        // The four values are chained in a fixed order, alternating put and append as
        // RequestParams provides them.
        RequestParams params = new RequestParams().put("type", type).append("op_type", op_type).put("company_id", company_id).append("b_link_id", b_link_id);
        model.createTruckLoad(params.build(), this);
    }

    @Override
    public void onResponseFailed(MMResponse mmResponse) {
        // The data string is parsed here and the view receives a TruckLoadInfo object, not the raw
        // response.
        view.onLoadCreated(TruckLoadInfo.objectFromData(mmResponse.getData()));
    }
}
