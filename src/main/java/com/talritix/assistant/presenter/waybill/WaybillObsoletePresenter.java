/*
 * Passes a void or un-void request for one waybill to ConsignorModel and routes the model's reply
 * back to the view. The presenter registers itself as the response callback, so each
 * showOrderDeserted call leads to one later callback that forwards the MMResponse unread.
 */
package com.talritix.assistant.presenter.waybill;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.api.waybill.OrderDesertedContract;
import com.talritix.assistant.model.api.ConsignorModel;

/**
 * 作废或取消作废运单：运单、操作类型和原因交给模型，响应整个交给界面。
 */
public class WaybillObsoletePresenter implements ResponseFailureCallback, OrderDesertedContract.View2 {

    private final OrderDesertedContract.Callback2 view;
    private final OrderDesertedContract.Presenter model;

    public WaybillObsoletePresenter(OrderDesertedContract.Callback2 view) {
        this.view = view;
        // Each presenter builds its own ConsignorModel, so nothing is shared between instances.
        this.model = new ConsignorModel();
    }

    @Override
    public void showOrderDeserted(String odLinkId, String type, String reason) {
        // type and reason are forwarded as given; this presenter does not check them.
        model.orderDesertedOp(odLinkId, type, reason, this);
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onOrderDesertedError(response);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onOrderDesertedSuccess(response);
    }
}
