/*
 * Loads the full vehicle list through CarModelImpl.loadStatsList and passes either the list or an
 * error message to the view's onResult.
 */
package com.talritix.manager.presenter;

import com.talritix.manager.legacy.LegacyVehicleListCallback;
import com.talritix.manager.model.StatsApi;
import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.impl.CarModelImpl;

import java.util.ArrayList;

/**
 * 车辆列表：一次取全部车辆。
 */
public class RequestPresenter implements ListFlagCallback {
    private LegacyVehicleListCallback view;
    private StatsApi model;

    public RequestPresenter(LegacyVehicleListCallback view) {
        this.view = view;
        model = new CarModelImpl();
    }

    /**
     * Takes no paging arguments, so each call asks the model for the whole list again.
     */
    public void load() {
        model.loadStatsList(this);
    }

    @Override
    public void onItems(ArrayList items, boolean flag) {
        view.onResult(items);
    }

    @Override
    public void onMessage(String message) {
        view.onResult(message);
    }
}
