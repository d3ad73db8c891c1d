/*
 * Loads a page of delivery-ticket history. onLoad passes the paging values and the filters to the
 * model, with this presenter as the callback. The model answers through onValue with a
 * CoDeliveryTicketHistory for the view, or through onMessage with error text.
 */
package com.talritix.manager.presenter3;

import android.content.Context;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.order.CoDeliveryTicketHistory;
import com.talritix.manager.model.impl.OrderModelImpl;
import com.talritix.manager.order.callback.CoDeliveryTicketCallbacks;

public class DeliveryTicketHistoryPresenter implements CoDeliveryTicketCallbacks.Loader, ValueCallback2 {
    private Context context;
    private CoDeliveryTicketCallbacks.Listener view;

    private CoDeliveryTicketCallbacks.Request model;

    public DeliveryTicketHistoryPresenter(Context context, CoDeliveryTicketCallbacks.Listener view) {
        this.context = context;
        this.view = view;

        this.model = new OrderModelImpl();
    }

    @Override
    public void onValue(Object o) {
        CoDeliveryTicketHistory result = (CoDeliveryTicketHistory) o;
        view.onHistory(result);
    }

    @Override
    public void onMessage(String message) {
        view.onError(message);
    }

    @Override
    public void onLoad(String count, String page, String ticketNumber, String status, String requestDate, String carrierId) {
        // No paging arithmetic or filter checks happen here; count, page and every filter reach
        // the model as the same strings.
        model.loadCoDeliveryHistory(count, page, ticketNumber, status, requestDate, carrierId, this);
    }
}
