/*
 * Submits a batch of orders for delivery, together with time, contact, reason, car, distance and
 * batch data, through DeliveryModelImpl and reports the outcome to a TextSelectCallback. Success
 * maps to onSelected and failure to onCancelled with the model's message.
 */
package com.talritix.manager.presenter;

import com.talritix.manager.legacy.LegacyOrderDeliveryCallback;
import com.talritix.manager.model.DeliveryApi;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.MMOrderForDelivery;
import com.talritix.manager.model.impl.DeliveryModelImpl;
import com.talritix.manager.view.view.TextSelectCallback;

import java.util.ArrayList;
import java.util.List;

public class DeliveryPresenter implements LegacyOrderDeliveryCallback, ValueCallback2 {
    private TextSelectCallback view;
    private DeliveryApi model;

    public DeliveryPresenter(TextSelectCallback view) {
        this.view = view;
        model = new DeliveryModelImpl();
    }

    @Override
    public void onValue(Object object) {
        // The model's value is discarded; the view only ever receives the fixed text "success".
        view.onSelected("success");
    }

    @Override
    public void onMessage(String message) {
        view.onCancelled(message);
    }

    @Override
    public void submit(ArrayList<MMOrderForDelivery> ids, String time, String phone, String name, String reason, String car, String dist, List<String> batches) {
        // All arguments are forwarded in the same order with this presenter as the callback.
        model.submitDeliveryBatch(ids, time, phone, name, reason, car, dist, batches, this);
    }
}
