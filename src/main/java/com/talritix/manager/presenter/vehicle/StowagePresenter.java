/*
 * Loads vehicle stowage data one page at a time through the car model, filtered by flag, net
 * point, truck time and batch. Each reply is cast to MMVehicleStowage for the view, and errors go
 * to onFailure as text.
 */
package com.talritix.manager.presenter.vehicle;

import android.content.Context;

import com.talritix.manager.callback.vehicle.StowageCallbacks;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.vehicle.MMVehicleStowage;
import com.talritix.manager.model.impl.CarModelImpl;

public class StowagePresenter implements StowageCallbacks.Presenter, ValueCallback2 {

    private Context context;
    private StowageCallbacks.View view;
    private StowageCallbacks.Model model;

    public StowagePresenter(Context c, StowageCallbacks.View v) {
        context = c;
        view = v;

        model = new CarModelImpl();
    }

    /**
     * The cast is unchecked: a reply of another type would throw here instead of reaching the
     * view.
     */
    @Override
    public void onValue(Object object) {
        view.onSuccess((MMVehicleStowage) object);
    }

    @Override
    public void onMessage(String message) {
        view.onFailure(message);
    }

    @Override
    public void loadStowage(String dFlag, String netpoint, String truckTime, String carBatch, int page, int pagenum) {
        model.getVehicleStowage(dFlag, netpoint, truckTime, carBatch, page, pagenum, this);
    }
}
