/*
 * fetch hands the driver id to a CarModelImpl with this presenter as callback; a returned value
 * goes to showMap, and a message goes to showMessage.
 */
package com.talritix.manager.presenter;

import android.content.Context;

import com.talritix.manager.model.StatsApi;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.MMVehicle;
import com.talritix.manager.model.impl.CarModelImpl;

/**
 * 按司机 id 取车辆当前位置，取到后由界面打开地图。
 */
public class VehicleInfoPresenter implements ValueCallback2 {
    private Context context;
    private LegacyVehicleLocationCallback view;
    private StatsApi model;

    public VehicleInfoPresenter(Context context, LegacyVehicleLocationCallback view) {
        this.context = context;
        this.view = view;
        model = new CarModelImpl();
    }

    public void fetch(String truckerId) {
        model.loadStatsById(truckerId, this);
    }

    @Override
    public void onValue(Object object) {
        // The value is cast to MMVehicle, so any other type from the model throws
        // ClassCastException here.
        view.showMap((MMVehicle) object);
    }

    @Override
    public void onMessage(String message) {
        view.showMessage(message);
    }
}
