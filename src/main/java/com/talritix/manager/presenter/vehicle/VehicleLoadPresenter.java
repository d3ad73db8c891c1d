/*
 * Loads the net point list from the car model and hands the items to the view, or the error text
 * to onFailure.
 */
package com.talritix.manager.presenter.vehicle;

import com.talritix.manager.callback.vehicle.NetPointCallbacks;
import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.impl.CarModelImpl;

import java.util.ArrayList;

public class VehicleLoadPresenter implements NetPointCallbacks.Presenter {

    private final NetPointCallbacks.View view;
    private final NetPointCallbacks.Model model;

    public VehicleLoadPresenter(NetPointCallbacks.View v) {
        view = v;

        model = new CarModelImpl();
    }

    @Override
    public void loadBatch() {
        // Each request gets a new anonymous callback. Its hasMore flag is dropped because the
        // view's onSuccess takes only the list.
        model.getNetpointList(new ListFlagCallback() {
            @Override
            public void onItems(ArrayList list, boolean hasMore) {
                view.onSuccess(list);
            }

            @Override
            public void onMessage(String message) {
                view.onFailure(message);
            }
        });
    }
}
