/*
 * Checks a ticket for payment. check sends the code under ticket_id as JSON to
 * CoDeliveryApiModel.paidCheck, with itself as the callback. onResponseFailed converts the data
 * into TicketPaidCheckInfo for onCheckSuccess. onResponse passes only the error message to
 * onCheckFailed.
 */
package com.talritix.assistant.presenter.delivery;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.finance.codelivery.PaidCheckApi;
import com.talritix.assistant.model.api.CoDeliveryApiModel;
import com.talritix.assistant.model.entity.agent.TicketPaidCheckInfo;
import com.talritix.assistant.util.RequestParams;

public class TicketPaidCheckPresenter implements ResponseFailureCallback, PaidCheckApi.PaidCheckCallback {
    private PaidCheckApi.PaidCheckListener view;
    PaidCheckApi.PaidCheckView model;

    public TicketPaidCheckPresenter(PaidCheckApi.PaidCheckListener listener) {
        this.view = listener;
        this.model = new CoDeliveryApiModel();
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onCheckFailed(response.getErrmsg());
    }

    @Override
    public void check(String code) {
        RequestParams mParams = new RequestParams();
        // The code goes out unchanged, and an empty or null code is not rejected before the
        // request.
        mParams.put("ticket_id", code);
        model.paidCheck(mParams.toJson().toString(), this);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onCheckSuccess(TicketPaidCheckInfo.objectFromData(response.getData()));
    }


}
