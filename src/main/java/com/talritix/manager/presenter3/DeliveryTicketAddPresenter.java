/*
 * Submits a new delivery ticket. addTicket forwards the chosen order ids and every ticket field to
 * the model in the same order, with this presenter as the callback. The model then reports either
 * a CoDeliveryTicketAddSuccess through onValue or error text through onMessage, and each is
 * relayed unchanged to the view.
 */
package com.talritix.manager.presenter3;

import android.content.Context;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.order.CoDeliveryTicketAddSuccess;
import com.talritix.manager.model.impl.OrderModelImpl;
import com.talritix.manager.order.callback.TicketAddContract;

import java.util.ArrayList;

public class DeliveryTicketAddPresenter implements TicketAddContract.TicketAddPresenter, ValueCallback2 {
    private Context context;
    private TicketAddContract.TicketAddView view;

    private TicketAddContract.Request model;

    public DeliveryTicketAddPresenter(Context context, TicketAddContract.TicketAddView view) {
        this.context = context;
        this.view = view;

        this.model = new OrderModelImpl();
    }

    @Override
    public void onValue(Object o) {
        CoDeliveryTicketAddSuccess result = (CoDeliveryTicketAddSuccess) o;
        view.onAddSuccess(result);
    }

    @Override
    public void onMessage(String message) {
        view.onAddError(message);
    }

    @Override
    public void addTicket(ArrayList<String> orderIdArrayList, String carrierId, String expressType, String ticketNumber, String truckNo, String driverName, String driverCarry, String tax, String transportAmount, String transportAmt, String oilFee, String ticketDate) {

        // Every field is passed as a string exactly as received, with no checks here. The argument
        // order must match the model method, because swapping neighbouring string parameters such
        // as transportAmount and transportAmt would still compile.
        model.addCoDeliveryTicket(orderIdArrayList, carrierId, expressType, ticketNumber, truckNo, driverName, driverCarry, tax, transportAmount, transportAmt, oilFee, ticketDate, this);
    }
}
