/*
 * Contract for a paged stowage query. Presenter.loadStowage and Model.getVehicleStowage share
 * dFlag, netpoint, truckTime, carBatch, pageIndex and pageSize in that order, the Model adding a
 * ValueCallback2, and the View receives an MMVehicleStowage.
 */
package com.talritix.manager.callback.vehicle;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.vehicle.MMVehicleStowage;

public interface StowageCallbacks {

    interface Presenter {
        void loadStowage(String dFlag, String netpoint, String truckTime,
                     String carBatch, int pageIndex, int pageSize);
    }

    interface Model {
        void getVehicleStowage(String dFlag, String netpoint, String truckTime,
                     String carBatch, int pageIndex, int pageSize, ValueCallback2 callback);
    }

    interface View {
        void onSuccess(MMVehicleStowage response);
        void onFailure(String message);
    }
}
