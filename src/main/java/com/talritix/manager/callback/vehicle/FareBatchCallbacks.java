/*
 * Contract for a paged fare-batch query with eight string filters. The View receives one
 * MMFareBatch or a failure message.
 */
package com.talritix.manager.callback.vehicle;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.vehicle.MMFareBatch;

public interface FareBatchCallbacks {

    interface Presenter {
        /**
         * pageIndex precedes pageSize; every argument is a string except the two page ints.
         */
        void loadFareBatch(String carBatch, String carrecordDriverName, String carrecordDriverPhone,
                     String truckTime, String carNumber, String feeType,
                     String settleState, String startStation, int pageIndex, int pageSize);
    }

    /**
     * Repeats the ten parameters of loadFareBatch in the same order and appends a ValueCallback2,
     * so an implementation can forward them position for position.
     */
    interface Model {
        void getTruckFareBatches(String carBatch, String carrecordDriverName, String carrecordDriverPhone,
                     String truckTime, String carNumber, String feeType,
                     String settleState, String startStation, int pageIndex, int pageSize,
                     ValueCallback2 callback);
    }

    interface View {
        void onSuccess(MMFareBatch mmFareBatch);
        void onFailure(String message);
    }
}
