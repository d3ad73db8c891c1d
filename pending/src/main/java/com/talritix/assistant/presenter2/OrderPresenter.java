/*
 * Forwards an order list query with its filter and paging values to a DeliveryApiImpl model and
 * relays the outcome to the view: onResponse passes the error message to onFailed, and
 * onResponseFailed passes the whole response to onLoaded.
 */
package com.talritix.assistant.presenter2;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.api.DeliveryApiImpl;
import com.talritix.assistant.truck.dispatch.OrderApi;

public class OrderPresenter implements ResponseFailureCallback, OrderApi.Presenter {
    private final OrderApi.View view;
    private final OrderApi.Model model;

    public OrderPresenter(OrderApi.View view) {
        this.view = view;
        this.model = new DeliveryApiImpl();
    }

    @Override
    public void submit(String tab, String comQid, String preCompanyId,
                       String companyId, String searchKey, String start,
                       String end, String drName, String trNum, int pageNum, int pageSize) {
        // Passes this presenter as the callback, so the result arrives through the two response
        // methods below.
        model.submit(tab, comQid, preCompanyId, companyId, searchKey, start, end, drName, trNum, pageNum, pageSize, this);
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onFailed(response.getErrmsg());
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onLoaded(response);
    }
}
