/*
 * Queries either the pick batch content or the delivery batch list of a car record through the car
 * model. Both queries use this presenter as the callback. Replies from either one arrive at the
 * same untyped view.onSuccess.
 */
package com.talritix.manager.presenter.vehicle;

import android.content.Context;

import com.talritix.manager.callback.vehicle.StatusChangeCallbacks;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.impl.CarModelImpl;

public class VehicleQueryPresenter implements StatusChangeCallbacks.Presenter, ValueCallback2 {

    private Context context;
    private StatusChangeCallbacks.View view;
    private CarModelImpl model;

    public VehicleQueryPresenter(Context c, StatusChangeCallbacks.View v) {
        context = c;
        view = v;

        model = new CarModelImpl();
    }

    @Override
    public void onValue(Object object) {
        view.onSuccess(object);
    }

    @Override
    public void onMessage(String message) {
        view.onFailure(message);
    }

    /**
     * Both query methods take only the record id and pass it unchanged.
     */
    @Override
    public void queryTakeList(String carRecordId) {
        model.getPickBatchContent(carRecordId, this);
    }

    @Override
    public void querySendList(String carRecordId) {
        model.getDeliveryBatchList(carRecordId, this);
    }
}
