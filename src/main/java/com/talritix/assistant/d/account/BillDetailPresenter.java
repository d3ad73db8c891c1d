/*
 * Bridges a trade-detail view to RemoteApiModel. onSuccess asks the model for the detail of one
 * trade id and passes this presenter as the callback for the reply. The two response callbacks
 * hand the whole response to the view, onResponse to onFailure and onResponseFailed to onError.
 */
package com.talritix.assistant.d.account;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.api.RemoteApiModel;
import com.talritix.assistant.trade.TradeDetail;

public class BillDetailPresenter implements ResponseFailureCallback, TradeDetail.SuccessCallback {

    private TradeDetail.View view;
    TradeDetail.ResultCallback model;

    public BillDetailPresenter(TradeDetail.View listener) {
        this.view = listener;
        // Each presenter creates its own model, and the field is package-visible, so code in the
        // same package can replace it.
        this.model = new RemoteApiModel();
    }

    @Override
    public void onSuccess(String tradeId) {
        // The trade id is passed as given; this presenter receives the reply.
        this.model.onTradeDetailResult(tradeId,this);
    }

    @Override
    public void onResponse(MMResponse response) {
        this.view.onFailure(response);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        this.view.onError(response);
    }
}
