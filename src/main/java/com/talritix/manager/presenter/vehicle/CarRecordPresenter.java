/*
 * Loads the items of a car record for a batch type through the car model and passes the result or
 * the error text to the view. An id that is null, empty or "0" skips the model and delivers an
 * empty list at once.
 */
package com.talritix.manager.presenter.vehicle;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.talritix.manager.callback.vehicle.TwoArgCallbacks;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.impl.CarModelImpl;

import java.util.ArrayList;

public class CarRecordPresenter implements TwoArgCallbacks.Presenter, ValueCallback2 {

    private Context context;
    private TwoArgCallbacks.View view;
    private TwoArgCallbacks.Model model;

    public CarRecordPresenter(Context c, TwoArgCallbacks.View v) {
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

    @Override
    public void loadRecords(String carRecordId, String batchType) {
        // isEmpty is checked first, so a null id never reaches equals. An id of "0" counts as
        // empty, so loadRecords("0", t) logs an error and calls view.onSuccess with an empty
        // ArrayList synchronously.
        if (TextUtils.isEmpty(carRecordId) || carRecordId.equals("0")) {
            Log.e(getClass().getSimpleName(), "car_record_id is empty!");
            onValue(new ArrayList());
        } else {
            model.getNoWorkVehicleItems(carRecordId, batchType, this);
        }
    }
}
