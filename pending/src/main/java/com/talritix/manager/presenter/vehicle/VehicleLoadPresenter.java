package com.talritix.manager.presenter.vehicle;

import com.talritix.manager.callback.vehicle.NetPointCallbacks;
import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.impl.CarModelImpl;

import java.util.ArrayList;

/**
 * Loads the net point list for the view.
 */
public class VehicleLoadPresenter implements NetPointCallbacks.Action {

    private final NetPointCallbacks.Result2 view;
    private final NetPointCallbacks.Request2 model;

    public VehicleLoadPresenter(NetPointCallbacks.Result2 v) {
        view = v;

        model = new CarModelImpl();
    }

    @Override
    public void loadBatch() {
        model.getNetpointList(new ListFlagCallback() {
            @Override
            public void onItems(ArrayList list, boolean hasMore) {
                // Only the list reaches the view. The more-pages flag is dropped, so this load
                // shows a single page.
                view.onSuccess(list);
            }

            @Override
            public void onMessage(String message) {
                view.onFailure(message);
            }
        });
    }
}
