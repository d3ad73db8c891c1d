/*
 * Fetches truck payee suggestions for a company, a query text and a truck. The presenter is itself
 * the ResponseFailureCallback, so one instance handles the reply to every request it sends.
 */
package com.talritix.assistant.presenter.batch;

import com.talritix.assistant.dispatch.TruckPayeeSugApi;
import com.talritix.assistant.model.api.DeliveryApiImpl;
import com.talritix.assistant.model.entity.pda.TruckPayeeSugModel;
import com.talritix.assistant.util.RequestParams;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

public class TruckPayeePresenter implements ResponseFailureCallback, TruckPayeeSugApi.Consumer {

    private TruckPayeeSugApi.Listener view;
    private TruckPayeeSugApi.Callback2 model;

    public TruckPayeePresenter(TruckPayeeSugApi.Listener view) {
        this.view = view;
        this.model = new DeliveryApiImpl();

    }

    @Override
    public void onResponse(MMResponse response) {
        view.onPayeeMessage(response.getErrmsg());
    }

    // ---------------------------
    // TruckPayeeSugApi.Consumer
    // --------------------------

    @Override
    public void onPayeeRequested(String companyId, String query, String truckId) {
        // RequestParams collects company_id, query and truck_id, and the presenter passes itself
        // as the callback.
        model.sendPayeeSug(new RequestParams()
                        .put("company_id", companyId)
                        .put("query", query)
                        .put("truck_id", truckId)
                        .build(),
                this);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        // Parsing is left to TruckPayeeSugModel; unlike the other presenters here, nothing catches
        // an exception it throws.
        view.onPayeeSuggestions(TruckPayeeSugModel.arrayTruckPayeeSugModelFromData(response.getData()));
    }

}
