/*
 * Contract for arrival confirmation. The one-string and two-string shapes of confirmArrivalByCode
 * and confirmArrival match loadStatsByName and markCarArriveByType, both of which report through a
 * TextCallback, and the View gets a bare onSuccess or a failure message.
 */
package com.talritix.manager.callback.vehicle;

import com.talritix.manager.model.callback.TextCallback;

public interface CommonVehicleCallbacks {

    interface Presenter {
        void confirmArrivalByCode(String carBatchValue);
        void confirmArrival(String carBatchValue, String companyValue);
    }

    interface Model {
        void loadStatsByName(String carRecordId, TextCallback callback);
        void markCarArriveByType(String carRecordId, String type, TextCallback callback);
    }

    interface View {
        void onSuccess();
        void onFailure(String message);
    }
}
