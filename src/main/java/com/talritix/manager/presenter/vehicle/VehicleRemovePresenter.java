/*
 * Looks up cars matching a licence through the car model's getCarListByQuery. It passes the list
 * with its more-pages flag to the view, or the error text.
 */
package com.talritix.manager.presenter.vehicle;

import android.content.Context;

import com.talritix.manager.callback.vehicle.VehicleCallbacks;
import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.impl.CarModelImpl;

import java.util.ArrayList;

public class VehicleRemovePresenter implements VehicleCallbacks.Presenter, ListFlagCallback {

    private Context context;
    private VehicleCallbacks.View view;
    private VehicleCallbacks.Model model;

    public VehicleRemovePresenter(Context c, VehicleCallbacks.View v) {
        context = c;
        view = v;

        model = new CarModelImpl();
    }

    @Override
    public void onItems(ArrayList list, boolean hasMore) {
        view.onSuccess(list, hasMore);
    }

    @Override
    public void onMessage(String message) {
        view.onFailure(message);
    }

    /**
     * Calls only getCarListByQuery, with the licence passed unchanged as the search text.
     */
    @Override
    public void removeVehicle(String licence) {
        model.getCarListByQuery(licence, this);
    }
}
