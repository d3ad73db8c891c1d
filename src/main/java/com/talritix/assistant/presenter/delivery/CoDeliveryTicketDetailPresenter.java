/*
 * Loads the detail of one ticket. loadDetail sends the code under ticket_id as JSON to
 * CoDeliveryApiModel.ticketDetail, with itself as the callback. onResponseFailed converts the data
 * into CoDeliveryTicketDetailInfo for onDetailLoaded. onResponse passes only the error message to
 * onDetailFailed.
 */
package com.talritix.assistant.presenter.delivery;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.finance.codelivery.TicketDetailApi;
import com.talritix.assistant.model.api.CoDeliveryApiModel;
import com.talritix.assistant.model.entity.agent.CoDeliveryTicketDetailInfo;
import com.talritix.assistant.util.RequestParams;

public class CoDeliveryTicketDetailPresenter implements ResponseFailureCallback, TicketDetailApi.DetailCallback {
    private TicketDetailApi.DetailListener view;
    TicketDetailApi.DetailView model;

    public CoDeliveryTicketDetailPresenter(TicketDetailApi.DetailListener listener) {
        this.view = listener;
        this.model = new CoDeliveryApiModel();
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onDetailFailed(response.getErrmsg());
    }

    @Override
    public void loadDetail(String code) {
        RequestParams mParams = new RequestParams();
        mParams.put("ticket_id", code);
        // The body holds only ticket_id, and the code is not checked for being empty or null
        // before sending.
        model.ticketDetail(mParams.toJson().toString(), this);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onDetailLoaded(CoDeliveryTicketDetailInfo.objectFromData(response.getData()));
    }


}
