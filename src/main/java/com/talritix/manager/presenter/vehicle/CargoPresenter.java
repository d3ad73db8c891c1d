/*
 * Loads cargo for a type and a waybill id through the car model and reports it to the view. Each
 * request gets its own anonymous callback instead of the presenter implementing the callback.
 */
package com.talritix.manager.presenter.vehicle;

import com.talritix.manager.callback.vehicle.CargoCallbacks;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.vehicle.CargoResponse;
import com.talritix.manager.model.impl.CarModelImpl;

public class CargoPresenter implements CargoCallbacks.Presenter {

    private final CargoCallbacks.View view;
    private final CargoCallbacks.Model model;

    public CargoPresenter(CargoCallbacks.View v) {
        view = v;
        model = new CarModelImpl();
    }

    @Override
    public void loadCargo(String type, String waybillId) {
        model.getCargo(type, waybillId, new ValueCallback2() {
            @Override
            public void onValue(Object object) {
                // Anything other than a CargoResponse, null included, becomes a failure with a
                // fixed error message rather than a null success.
                if (object instanceof CargoResponse) {
                    view.onSuccess((CargoResponse) object);
                } else {
                    view.onFailure("网络数据错误，请稍后再试");
                }
            }

            @Override
            public void onMessage(String message) {
                view.onFailure(message);
            }
        });
    }
}
