/*
 * Sends a message type, content and a list of items to the driver model's sendArrivalMessage, then
 * passes the untyped reply or the error text to the view. Unlike the other presenters here, its
 * model is a DriverModelImpl rather than a CarModelImpl.
 */
package com.talritix.manager.presenter.vehicle;

import android.content.Context;

import com.talritix.manager.callback.vehicle.ListRequestCallbacks;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.impl.DriverModelImpl;

import java.util.ArrayList;

public class VehicleDataSubmitPresenter implements ListRequestCallbacks.Presenter, ValueCallback2 {

    private Context context;
    private ListRequestCallbacks.View view;
    private ListRequestCallbacks.Model model;

    public VehicleDataSubmitPresenter(Context c, ListRequestCallbacks.View v) {
        context = c;
        view = v;

        model = new DriverModelImpl();
    }

    @Override
    public void onValue(Object object) {
        view.onSuccess(object);
    }

    @Override
    public void onMessage(String message) {
        view.onFailure(message);
    }

    /**
     * The items list is handed over by reference, with no copy and no emptiness check.
     */
    @Override
    public void submitData(String messageType, String content, ArrayList<String> items) {
        model.sendArrivalMessage(messageType, content, items, this);
    }
}
