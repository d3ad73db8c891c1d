/*
 * Loads a page of orders filtered by keyword, tab, status, sub-status, order number and pick type.
 * This presenter is the callback: onResponse sends the error text to onOrdersFailed, and
 * onResponseFailed passes the full response to onOrdersLoaded.
 */
package com.talritix.assistant.presenter2;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.truck.dispatch.OrderListPagedApi;
import com.talritix.assistant.model.api.DeliveryApiImpl;

public class TransferPresenter2 implements ResponseFailureCallback, OrderListPagedApi.DeliveryPresenter {

    private final OrderListPagedApi.DeliveryView view;
    private final OrderListPagedApi.View model;

    public TransferPresenter2(OrderListPagedApi.DeliveryView view) {
        this.view = view;
        model = new DeliveryApiImpl();
    }

    @Override
    public void onResponse(MMResponse mmResponse) {
        view.onOrdersFailed(mmResponse.getErrmsg());
    }

    @Override
    public void loadOrders(String keyword, String tab, String status, String sub_status, String orderNum, String pick_type, int page, int length) {
        // All filters and the page and length values are passed to the model unchanged; no range
        // check is made here.
        model.submit(keyword,tab,status,sub_status,orderNum,pick_type,page,length,this);
    }

    @Override
    public void onResponseFailed(MMResponse mmResponse) {
        view.onOrdersLoaded(mmResponse);
    }
}
