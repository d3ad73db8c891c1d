/*
 * Loads one detail item by a string record id and an int batch id. The Model adds a
 * ValueCallback2, and the View gets a CarBatchDetailItem or a failure message.
 */
package com.talritix.manager.callback.vehicle;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.vehicle.CarBatchDetailItem;

public interface CarBatchCallbacks {

    interface Presenter {
        void loadDetail(String carRecordId, int vehicleBatchId);
    }

    interface Model {
        void getCarBatchDetail(String carRecordId, int vehicleBatchId, ValueCallback2 callback);
    }

    interface View {
        void onSuccess(CarBatchDetailItem item);
        void onFailure(String message);
    }
}
