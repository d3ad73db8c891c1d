/*
 * Settles a delivery ticket for a set of orders. onLoad passes the order ids and the ticket id to
 * the model's settleCoDeliveryTicket, with this presenter as the callback. The view is told onDone
 * on success, or onError with the message on failure.
 */
package com.talritix.manager.presenter3;

import android.content.Context;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.impl.OrderModelImpl;
import com.talritix.manager.order.callback.ArrivalConfirmCallbacks;

import java.util.ArrayList;

public class TicketStatusPresenter implements ArrivalConfirmCallbacks.Loader, ValueCallback2 {
    private Context context;
    private ArrivalConfirmCallbacks.Listener view;

    private ArrivalConfirmCallbacks.Request model;

    public TicketStatusPresenter(Context context, ArrivalConfirmCallbacks.Listener view) {
        this.context = context;
        this.view = view;

        this.model = new OrderModelImpl();
    }

    @Override
    public void onValue(Object o) {
        // The returned value is ignored; the view learns only that the call succeeded.
        view.onDone();
    }

    @Override
    public void onMessage(String message) {
        view.onError(message);
    }

    @Override
    public void onLoad(ArrayList<String> orderIdList, String ticketId) {
        model.settleCoDeliveryTicket(orderIdList, ticketId, this);
    }
}
