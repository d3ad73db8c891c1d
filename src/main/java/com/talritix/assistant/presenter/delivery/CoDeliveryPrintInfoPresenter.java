/*
 * Loads print data for one ticket. print sends the code under ticket_id as JSON to
 * CoDeliveryApiModel, with itself as the callback. onResponseFailed converts the data with
 * CoDeliveryTicketPrintInfo.objectFromData and passes it to onPrintInfoLoaded. onResponse passes
 * only the error message to onPrintFailed.
 */
package com.talritix.assistant.presenter.delivery;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.finance.codelivery.TicketPrintApi;
import com.talritix.assistant.model.api.CoDeliveryApiModel;
import com.talritix.assistant.model.entity.agent.CoDeliveryTicketPrintInfo;
import com.talritix.assistant.util.RequestParams;

public class CoDeliveryPrintInfoPresenter implements ResponseFailureCallback, TicketPrintApi.PrintCallback {
    private TicketPrintApi.PrintListener view;
    TicketPrintApi.PrintView model;

    public CoDeliveryPrintInfoPresenter(TicketPrintApi.PrintListener listener) {
        this.view = listener;
        this.model = new CoDeliveryApiModel();
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onPrintFailed(response.getErrmsg());
    }

    @Override
    public void print(String code) {
        RequestParams mParams = new RequestParams();
        // The code is sent unchanged, and an empty or null code is not rejected here.
        mParams.put("ticket_id", code);
        model.ticketPrint(mParams.toJson().toString(), this);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onPrintInfoLoaded(CoDeliveryTicketPrintInfo.objectFromData(response.getData()));
    }


}
