/*
 * Loads one order's detail by id from OrderModelImpl and shows the MMOrder on a ListResultView;
 * errors go to showMessage.
 */
package com.talritix.manager.presenter;

import android.content.Context;

import com.talritix.manager.legacy.LegacyOrderCallback;
import com.talritix.manager.model.BillingApi;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.MMOrder;
import com.talritix.manager.model.impl.OrderModelImpl;
import com.talritix.manager.view.view.ListResultView;

public class OrderPresenter implements LegacyOrderCallback, ValueCallback2 {
    private ListResultView view;
    private Context context;
    private BillingApi model;

    public OrderPresenter(ListResultView view, Context context) {
        this.view = view;
        this.context = context;
        model = new OrderModelImpl();
    }

    @Override
    public void onValue(Object object) {
        // The cast requires the model to deliver an MMOrder.
        view.showData((MMOrder) object);
    }

    @Override
    public void onMessage(String message) {
        view.showMessage(message);
    }

    @Override
    public void fetchOrder(String orderId) {
        // Only the order id is supplied; the next three string arguments are sent empty, followed
        // by the Context.
        model.loadOrderDetail(orderId, "", "", "", context, this);
    }
}
