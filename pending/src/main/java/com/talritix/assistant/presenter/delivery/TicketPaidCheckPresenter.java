package com.talritix.assistant.presenter.delivery;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.finance.codelivery.PaidCheckApi;
import com.talritix.assistant.model.api.CoDeliveryApiModel;
import com.talritix.assistant.model.entity.agent.TicketPaidCheckInfo;
import com.talritix.assistant.util.RequestParams;

/**
 * Presenter for the paid check on a ticket.
 */
public class TicketPaidCheckPresenter implements ResponseFailureCallback, PaidCheckApi.PaidCheckCallback {
    private PaidCheckApi.PaidCheckListener view;
    PaidCheckApi.PaidCheckView model;

    public TicketPaidCheckPresenter(PaidCheckApi.PaidCheckListener listener) {
        this.view = listener;
        this.model = new CoDeliveryApiModel();
    }

    @Override
    public void onResponse(MMResponse response) {
        // onResponse shows only the server message.
        view.onError(response.getErrmsg());
    }

    @Override
    public void submit(String code) {
        RequestParams mParams = new RequestParams();
        // The body is {"ticket_id": code}.
        mParams.put("ticket_id", code);
        model.paidCheck(mParams.toJson(), this);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        // onResponseFailed parses the payload as TicketPaidCheckInfo.
        view.onSuccess(TicketPaidCheckInfo.objectFromData(response.getData()));
    }


}
