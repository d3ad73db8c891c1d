/*
 * Loads a ticket list. loadList passes the caller's ready-made params string unchanged to
 * CoDeliveryApiModel.ticketList. onResponseFailed turns the response data into
 * CoDeliveryTicketInfo for onListLoaded. onResponse gives only the error message to onListFailed.
 */
package com.talritix.assistant.presenter.delivery;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.finance.codelivery.TicketListApi;
import com.talritix.assistant.model.api.CoDeliveryApiModel;
import com.talritix.assistant.model.entity.agent.CoDeliveryTicketInfo;

public class CoDeliveryTicketListPresenter implements ResponseFailureCallback, TicketListApi.ListCallback {
    private TicketListApi.ListListener view;
    TicketListApi.ListView2 model;

    public CoDeliveryTicketListPresenter(TicketListApi.ListListener listener) {
        this.view = listener;
        this.model = new CoDeliveryApiModel();
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onListFailed(response.getErrmsg());
    }

    @Override
    public void loadList(String params) {
        // No request body is built here, so the caller decides the whole request format.
        model.ticketList(params, this);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onListLoaded(CoDeliveryTicketInfo.objectFromData(response.getData()));
    }
}
