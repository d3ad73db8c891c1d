/*
 * Contract for a paged query. Presenter.load and Model.getCarPark take the same six arguments in
 * order, with the flag spelled dFlag in one and d_flag in the other, and the View receives an
 * untyped Object.
 */
package com.talritix.manager.callback.vehicle;

import com.talritix.manager.model.callback.ValueCallback2;

public interface CarBatchDetailCallbacks {

    interface Presenter {
        void load(String dFlag, String originValue, String destinationValue,
                     String carBatch, int currentPage, int pageSize);
    }

    interface Model {
        void getCarPark(String d_flag, String originValue, String destinationValue,
                     String carBatch, int currentPage, int pageSize, ValueCallback2 callback);
    }

    interface View {
        void onSuccess(Object carBatch);
        void onFailure(String message);
    }
}
