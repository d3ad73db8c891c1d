/*
 * Sends a location-report invite for a car through CarModelImpl.loadStatsByType and reports back
 * to a LegacyVehicleCallback: onResult on success, onError with the message on failure.
 */
package com.talritix.manager.presenter;

import com.talritix.manager.legacy.LegacyVehicleCallback;
import com.talritix.manager.model.StatsApi;
import com.talritix.manager.model.callback.TextCallback;
import com.talritix.manager.model.impl.CarModelImpl;

/**
 * 给车辆的司机推送位置上报邀请，type 为推送方式。
 */
public class NetworkPresenter implements TextCallback {
    private LegacyVehicleCallback view;
    private StatsApi model;

    public NetworkPresenter(LegacyVehicleCallback view) {
        this.view = view;
        model = new CarModelImpl();
    }

    /**
     * carId and type go to the model unchanged, and the presenter keeps no state between calls.
     */
    public void fetch(String carId, int type) {
        model.loadStatsByType(carId, type, this);
    }

    @Override
    public void onComplete() {
        view.onResult();
    }

    @Override
    public void onMessage(String message) {
        view.onError(message);
    }
}
