/*
 * Loads the waybill data used for printing through a ConsignorModel. The view gets the whole
 * response on error, or the data parsed into a WaybillBillingInfo.
 */
package com.talritix.assistant.presenter.waybill;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.api.waybill.OrderInfoContract;
import com.talritix.assistant.model.api.ConsignorModel;
import com.talritix.assistant.model.entity.waybill.WaybillBillingInfo;

/**
 * 按运单和模板读取打印用的运单信息。
 */
public class PrintPresenter implements ResponseFailureCallback, OrderInfoContract.View2 {

    private final OrderInfoContract.Callback2 view;
    private final OrderInfoContract.Presenter model;

    public PrintPresenter(OrderInfoContract.Callback2 view) {
        this.view = view;
        this.model = new ConsignorModel();
    }

    @Override
    public void showOrderInfo(String req, String tpl) {
        // The template tpl goes to the model as its own argument, kept apart from the req string.
        model.getOrderInfo(req, tpl, this);
    }

    @Override
    public void onResponse(MMResponse response) {
        // The whole response reaches the error method.
        view.onOrderInfoError(response);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        // The data is parsed here, so the view never sees the raw response.
        view.onOrderInfoLoaded(WaybillBillingInfo.objectFromData(response.getData()));
    }
}
