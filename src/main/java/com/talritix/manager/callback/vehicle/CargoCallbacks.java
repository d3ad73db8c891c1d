/*
 * Contract for a cargo lookup. Presenter.loadCargo takes carBatchValue and companyValue, while
 * Model.getCargo takes carRecordId, type and a ValueCallback2, and the View gets a CargoResponse
 * or a failure message.
 */
package com.talritix.manager.callback.vehicle;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.vehicle.CargoResponse;

public interface CargoCallbacks {

    interface Presenter {
        void loadCargo(String carBatchValue, String companyValue);
    }

    interface Model {
        void getCargo(String carRecordId, String type, ValueCallback2 callback);
    }

    interface View {
        void onSuccess(CargoResponse response);
        void onFailure(String message);
    }
}
