/*
 * Sends a change type and a reason to the car model's setTruckCfg. The untyped reply or the error
 * text goes to the view, and nothing is cast or checked here.
 */
package com.talritix.manager.presenter.vehicle;

import android.content.Context;

import com.talritix.manager.callback.vehicle.StatusCallbacks;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.impl.CarModelImpl;

public class VehicleDataPresenter implements StatusCallbacks.Presenter, ValueCallback2 {

    private Context context;
    private StatusCallbacks.View view;
    private StatusCallbacks.Model model;

    public VehicleDataPresenter(Context c, StatusCallbacks.View v) {
        context = c;
        view = v;

        model = new CarModelImpl();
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
     * Both strings go to the model as given; empty values are not filtered out here.
     */
    @Override
    public void loadData(String changeType, String reason) {
        model.setTruckCfg(changeType, reason, this);
    }
}
