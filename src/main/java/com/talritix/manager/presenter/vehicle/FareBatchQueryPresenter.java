/*
 * Queries fare batches through the car model's getVanFareBatches, using filters, a sort value and
 * a page size. Each reply goes to the view as an MMFareBatch, and error text goes to onFailure.
 * This presenter is its own model callback.
 */
package com.talritix.manager.presenter.vehicle;

import android.content.Context;

import com.talritix.manager.callback.vehicle.HistoryContract;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.vehicle.MMFareBatch;
import com.talritix.manager.model.impl.CarModelImpl;

public class FareBatchQueryPresenter implements HistoryContract.BatchFeeContractPresenter, ValueCallback2 {

    private Context context;
    private HistoryContract.BatchFeeContractView view;
    private CarModelImpl model;

    public FareBatchQueryPresenter(Context c, HistoryContract.BatchFeeContractView v) {
        context = c;
        view = v;

        model = new CarModelImpl();
    }

    /**
     * The reply is cast without a check, so the model must deliver an MMFareBatch or null.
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
     * Every filter is a String, so swapping two of them still compiles. Only its position tells
     * the model which field a value fills.
     */
    @Override
    public void loadFares(String carBatch, String carrecordDriverName, String carrecordDriverPhone, String truckTime,
                          String carNumber, String receiptFlag, String settleState, String startStation,
                          String type, int sort, int pagesize) {
        // The type, sort and page size go to the model unchanged. The many string arguments must
        // stay in this order.
        model.getVanFareBatches(carBatch, carrecordDriverName, carrecordDriverPhone, truckTime, carNumber, receiptFlag, settleState, startStation, type, sort, pagesize, this);
    }
}
