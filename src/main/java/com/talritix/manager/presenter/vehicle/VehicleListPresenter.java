/*
 * Loads a page of entries matching a query and a status through the car model's listDrivers. It
 * gives the view the list with its more-pages flag, or the error text.
 */
package com.talritix.manager.presenter.vehicle;

import android.content.Context;

import com.talritix.manager.callback.vehicle.DriverCallbacks;
import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.impl.CarModelImpl;

import java.util.ArrayList;

public class VehicleListPresenter implements DriverCallbacks.Presenter, ListFlagCallback {

    private Context context;
    private DriverCallbacks.View view;
    private CarModelImpl model;

    public VehicleListPresenter(Context c, DriverCallbacks.View v) {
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
     * page and pagenum pass through unchanged; the caller keeps the paging state, not this
     * presenter.
     */
    @Override
    public void loadVehicles(String query, String status, int page, int pagenum) {
        model.listDrivers(query, status, page, pagenum, this);
    }
}
