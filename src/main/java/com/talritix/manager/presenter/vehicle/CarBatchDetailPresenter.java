/*
 * Loads the detail of one car batch through the car model and hands it to the view. This presenter
 * is itself the model's callback. Any reply that is not a CarBatchDetailItem reaches the view as
 * null, and onMessage drops failure messages.
 */
package com.talritix.manager.presenter.vehicle;

import com.talritix.manager.callback.vehicle.CarBatchCallbacks;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.vehicle.CarBatchDetailItem;
import com.talritix.manager.model.impl.CarModelImpl;

public class CarBatchDetailPresenter implements CarBatchCallbacks.Presenter, ValueCallback2 {

    private final CarBatchCallbacks.View view;
    private final CarModelImpl model;

    public CarBatchDetailPresenter(CarBatchCallbacks.View v) {
        view = v;
        model = new CarModelImpl();
    }

    @Override
    public void loadDetail(String carRecordId, int status) {
        model.getCarBatchDetail(carRecordId, status, this);
    }

    /**
     * The instanceof check also catches a null reply, so the view always gets either the item or
     * null and never a ClassCastException.
     */
    @Override
    public void onValue(Object object) {
        if (object instanceof CarBatchDetailItem) {
            view.onSuccess((CarBatchDetailItem) object);
        } else {
            view.onSuccess((CarBatchDetailItem) null);
        }
    }

    @Override
    public void onMessage(String message) {

    }
}
