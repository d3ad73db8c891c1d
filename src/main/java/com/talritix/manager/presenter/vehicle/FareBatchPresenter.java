/*
 * Queries fare batches through the car model's getTruckFareBatches, using filter fields and
 * paging. Each reply is cast to MMFareBatch for the view, and error text goes to onFailure.
 */
package com.talritix.manager.presenter.vehicle;

import android.content.Context;

import com.talritix.manager.callback.vehicle.FareBatchCallbacks;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.vehicle.MMFareBatch;
import com.talritix.manager.model.impl.CarModelImpl;

public class FareBatchPresenter implements FareBatchCallbacks.Presenter, ValueCallback2 {

    private Context context;
    private FareBatchCallbacks.View view;
    private CarModelImpl model;

    public FareBatchPresenter(Context c, FareBatchCallbacks.View v) {
        context = c;
        view = v;

        model = new CarModelImpl();
    }

    /**
     * The cast is unchecked, so the model must reply with an MMFareBatch or null.
     */
    @Override
    public void onValue(Object object) {
        view.onSuccess((MMFareBatch) object);
    }

    @Override
    public void onMessage(String message) {
        view.onFailure(message);
    }

    /**
     * All ten arguments go to the model in the order they arrive. page and pageNumber are passed
     * as given, with no range check here.
     */
    @Override
    public void loadFareBatch(String carBatch, String carrecordDriverName, String carrecordDriverPhone, String truckTime,
                              String carNumber, String feeType, String settleState, String startStation, int page, int pageNumber) {
        model.getTruckFareBatches(carBatch, carrecordDriverName, carrecordDriverPhone, truckTime, carNumber,
                feeType, settleState, startStation, page, pageNumber, this);
    }
}
