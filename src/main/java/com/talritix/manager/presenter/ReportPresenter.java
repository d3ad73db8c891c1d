/*
 * Requests car park data for a car and batch within a from-to range via DriverModelImpl and relays
 * the outcome to a CarBatchDetailCallbacks.View. All six arguments pass through unchanged;
 * onSuccess receives the raw Object and onFailure the error message.
 */
package com.talritix.manager.presenter;

import android.content.Context;

import com.talritix.manager.callback.vehicle.CarBatchDetailCallbacks;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.impl.DriverModelImpl;

public class ReportPresenter implements CarBatchDetailCallbacks.Presenter, ValueCallback2 {
    private CarBatchDetailCallbacks.View view;
    private Context context;
    private CarBatchDetailCallbacks.Model model;

    public ReportPresenter(Context context, CarBatchDetailCallbacks.View view) {
        this.context = context;
        this.view = view;
        model = new DriverModelImpl();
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
    public void load(String dFlag, String car_no, String order_num, String carBatch, int from, int to) {
        // from and to are ints forwarded without range checks.
        model.getCarPark(dFlag, car_no, order_num, carBatch, from, to, this);
    }
}
