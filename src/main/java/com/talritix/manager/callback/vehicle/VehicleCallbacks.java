/*
 * Presenter.removeVehicle and Model.getCarListByQuery each take one carBatchValue string, and the
 * Model reports through a ListFlagCallback. The View gets MMVehicle items plus a hasMore flag.
 */
package com.talritix.manager.callback.vehicle;

import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.entity.vehicle.MMVehicle;

import java.util.List;

public interface VehicleCallbacks {

    interface Presenter {
        void removeVehicle(String carBatchValue);
    }

    interface Model {
        void getCarListByQuery(String carBatchValue, ListFlagCallback callback);
    }

    interface View {
        void onSuccess(List<MMVehicle> items, boolean hasMore);
        void onFailure(String message);
    }
}
