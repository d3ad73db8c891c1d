/*
 * Loads delivery orders through DeliveryModelImpl with two query forms and passes the list to a
 * DeliveryOrderCallback. loadDetails sends seven criteria, and filterOrders sends the same seven
 * plus cash, fee and pickup number. Both use this presenter as the callback, so results of either
 * reach onOrdersLoaded and errors reach onError.
 */
package com.talritix.manager.presenter;

import com.talritix.manager.legacy.ExchangeTicketPresenter;
import com.talritix.manager.model.DeliveryApi;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.impl.DeliveryModelImpl;
import com.talritix.manager.view.view.DeliveryOrderCallback;

import java.util.ArrayList;

public class ShipmentPresenter implements ExchangeTicketPresenter, ValueCallback2 {
    private DeliveryOrderCallback view;
    private DeliveryApi model;

    public ShipmentPresenter(DeliveryOrderCallback view) {
        this.view = view;
        model = new DeliveryModelImpl();
    }

    @Override
    public void onValue(Object object) {
        // The raw cast requires an ArrayList from either query.
        view.onOrdersLoaded((ArrayList) object);
    }

    @Override
    public void onMessage(String message) {
        view.onError(message);
    }

    @Override
    public void loadDetails(String type, String pickup_way, String value1, String value2, String take_phone, String take_name, String deliver_staff) {
        model.loadDeliveryDetails(type, pickup_way, value1, value2, take_phone, take_name, deliver_staff, this);
    }

    @Override
    public void filterOrders(String type, String pickup_way, String value1, String value2, String take_phone, String take_name, String deliver_staff, String take_cash, String take_fee, String pickup_no) {
        // All arguments are strings, so the compiler cannot catch a swapped pair; the order must
        // match the model's parameter order.
        model.loadDeliveryFull(type, pickup_way, value1, value2, take_phone, take_name, deliver_staff, take_cash, take_fee, pickup_no, this);
    }
}
