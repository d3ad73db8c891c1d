/*
 * An eight-string submit whose View learns only success or a failure message.
 */
package com.talritix.manager.callback.vehicle;

import com.talritix.manager.model.callback.TextCallback;

public interface ExtendedRequestCallbacks {

    interface Presenter {
        void submitVehicle(String carBatchValue, String originValue, String destinationValue,
                     String timeValue, String vehicleValue, String startTime, String endTime,
                     String flag);
    }

    /**
     * Also takes eight strings, plus a TextCallback. Only destinationValue, timeValue and flag
     * share both name and position with submitVehicle, so these signatures do not fix which
     * presenter value fills the other slots.
     */
    interface Model {
        void startCarBatch(String truckTime, String carBatch, String destinationValue,
                     String timeValue, String carrecordId, String msgFlag, String arriveTime,
                     String flag, TextCallback callback);
    }

    interface View {
        void onSuccess();
        void onFailure(String message);
    }
}
