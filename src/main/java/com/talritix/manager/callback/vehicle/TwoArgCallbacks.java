/*
 * Pairs Presenter.loadRecords(carBatchValue, optionId) with
 * Model.getNoWorkVehicleItems(carRecordId, optionId, callback). The View receives an untyped
 * Object or a failure message.
 */
package com.talritix.manager.callback.vehicle;

import com.talritix.manager.model.callback.ValueCallback2;

public interface TwoArgCallbacks {

    interface Presenter {
        void loadRecords(String carBatchValue, String optionId);
    }

    interface Model {
        void getNoWorkVehicleItems(String carRecordId, String optionId, ValueCallback2 callback);
    }

    interface View {
        void onSuccess(Object response);
        void onFailure(String message);
    }
}
