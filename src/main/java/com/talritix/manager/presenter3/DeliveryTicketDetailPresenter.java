/*
 * Fetches the details of one delivery ticket. onLoad hands the ticket id to the model, with this
 * presenter as the callback. The reply arrives in onValue, cast to CoDeliveryTicketDetail for the
 * view, or in onMessage, whose text the view shows as an error.
 */
package com.talritix.manager.presenter3;

import android.content.Context;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.order.CoDeliveryTicketDetail;
import com.talritix.manager.model.impl.OrderModelImpl;
import com.talritix.manager.order.callback.CoDeliveryDetailCallbacks;

public class DeliveryTicketDetailPresenter implements CoDeliveryDetailCallbacks.Loader, ValueCallback2 {
    private Context context;
    private CoDeliveryDetailCallbacks.Listener view;

    private CoDeliveryDetailCallbacks.Request model;

    public DeliveryTicketDetailPresenter(Context context, CoDeliveryDetailCallbacks.Listener view) {
        this.context = context;
        this.view = view;

        this.model = new OrderModelImpl();
    }

    @Override
    public void onValue(Object o) {
        // A result of any other type throws ClassCastException here.
        CoDeliveryTicketDetail result = (CoDeliveryTicketDetail) o;
        view.onDetail(result);
    }

    @Override
    public void onMessage(String message) {
        view.onError(message);
    }

    @Override
    public void onLoad(String ticketId) {
        model.loadCoDeliveryTicketDetail(ticketId, this);
    }
}
