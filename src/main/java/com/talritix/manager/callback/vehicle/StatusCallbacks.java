/*
 * Presenter.loadData and Model.setTruckCfg take the same carBatchValue and filterKey, with the
 * Model adding a ValueCallback2. The View gets an untyped Object.
 */
package com.talritix.manager.callback.vehicle;

import com.talritix.manager.model.callback.ValueCallback2;

public interface StatusCallbacks {

    interface Presenter {
        void loadData(String carBatchValue, String filterKey);
    }

    interface Model {
        void setTruckCfg(String carBatchValue, String filterKey, ValueCallback2 callback);
    }

    interface View {
        void onSuccess(Object response);
        void onFailure(String message);
    }
}
