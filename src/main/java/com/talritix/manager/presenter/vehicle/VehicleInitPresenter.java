/*
 * Fetches the truck configuration from the car model when init is called and passes the untyped
 * reply or the error text to the view.
 */
package com.talritix.manager.presenter.vehicle;

import android.content.Context;

import com.talritix.manager.callback.vehicle.SimpleCallbacks;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.impl.CarModelImpl;

public class VehicleInitPresenter implements SimpleCallbacks.Presenter, ValueCallback2 {

    private Context context;
    private SimpleCallbacks.View view;
    private SimpleCallbacks.Model model;

    public VehicleInitPresenter(Context c , SimpleCallbacks.View v) {
        context = c;
        view = v;

        model = new CarModelImpl();
    }

    /**
     * Nothing is requested until init runs. Each call starts a new getTruckCfg request with this
     * presenter as the callback.
     */
    @Override
    public void init() {
        model.getTruckCfg(this);
    }

    @Override
    public void onValue(Object object) {
        view.onSuccess(object);
    }

    @Override
    public void onMessage(String message) {
        view.onFailure(message);
    }
}
