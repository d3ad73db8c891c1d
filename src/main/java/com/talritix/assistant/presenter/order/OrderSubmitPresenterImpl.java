package com.talritix.assistant.presenter.order;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.contract.order.OrderSubContract;
import com.talritix.assistant.model.api.CarrierRemoteModel;
import com.talritix.assistant.util.RequestParams;

import org.json.JSONArray;

/**
 * Sends the scanned sub-order numbers to CarrierRemoteModel and relays the outcome to the view.
 * As with the other presenters, onResponseFailed carries the accepted response and onResponse the refused one.
 */
public class OrderSubmitPresenterImpl implements OrderSubContract.SubHandleCallback {

    private final OrderSubContract.OrderSubView view;
    private final OrderSubContract.SubHandleListener model;

    public OrderSubmitPresenterImpl(OrderSubContract.OrderSubView view) {
        this.view = view;
        model = new CarrierRemoteModel();
    }

    @Override
    public void onSubHandled(String[] items) {
        JSONArray array = new JSONArray();
        for (String item : items) {
            array.put(item);
        }

        model.onSubHandle(new RequestParams().put("suborder_num", array).build(), new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                view.showFailure(response);
            }

            @Override
            public void onResponseFailed(MMResponse response) {
                view.showSuccess(response);
            }
        });
    }
}
