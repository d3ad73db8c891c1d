/*
 * Submits a ticket id to CoDeliveryApiModel.paidSettle and reports the result. settle sends the
 * code under ticket_id. onResponseFailed calls onSettleSuccess without reading any data, and
 * onResponse passes the error message to onSettleFailed.
 */
package com.talritix.assistant.presenter.delivery;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.finance.codelivery.PaidSettleApi;
import com.talritix.assistant.model.api.CoDeliveryApiModel;
import com.talritix.assistant.util.RequestParams;

public class CoDeliveryTicketCancelPresenter implements ResponseFailureCallback, PaidSettleApi.SettleCallback {
    private PaidSettleApi.SettleListener view;
    PaidSettleApi.SettleView model;

    public CoDeliveryTicketCancelPresenter(PaidSettleApi.SettleListener listener) {
        this.view = listener;
        this.model = new CoDeliveryApiModel();
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onSettleFailed(response.getErrmsg());
    }

    @Override
    public void settle(String code) {
        RequestParams mParams = new RequestParams();
        mParams.put("ticket_id", code);
        model.paidSettle(mParams.toJson().toString(), this);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        // No data from the response reaches the listener on this path, only the bare signal.
        view.onSettleSuccess();
    }


}
