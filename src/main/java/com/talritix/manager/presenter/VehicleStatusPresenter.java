/*
 * submitStatus sends the car id to a CarModelImpl through saveStats, with a new callback for each
 * call.
 */
package com.talritix.manager.presenter;

import android.content.Context;

import com.talritix.manager.legacy.LegacyVehicleStatusCallback;
import com.talritix.manager.model.StatsApi;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.MMVehicle;
import com.talritix.manager.model.entity.MMVehicleMessageStatus;
import com.talritix.manager.model.impl.CarModelImpl;

/**
 * 查询能否给车辆的司机发消息，结果连同该车辆交给界面。
 */
public class VehicleStatusPresenter {
    private Context context;
    private LegacyVehicleStatusCallback view;
    private StatsApi model;

    public VehicleStatusPresenter(Context context, LegacyVehicleStatusCallback view) {
        this.context = context;
        this.view = view;
        model = new CarModelImpl();
    }

    public void submitStatus(String carId, final MMVehicle vehicle) {
        // Each call gets its own callback holding its own vehicle, so with several requests in
        // flight every reply is paired with the vehicle it was made for.
        model.saveStats(carId, new ValueCallback2() {
            @Override
            public void onValue(Object object) {
                // The value is cast to MMVehicleMessageStatus, so another type throws
                // ClassCastException.
                view.onResult((MMVehicleMessageStatus) object, vehicle);
            }

            @Override
            public void onMessage(String message) {
                view.onStatus(message);
            }
        });
    }
}
