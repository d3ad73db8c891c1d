/*
 * The Presenter takes a companyValue, while Model.archiveStats takes a carRecordId and a
 * ValueCallback2. The View receives an MMCarBatch or a failure message.
 */
package com.talritix.manager.callback.vehicle;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.vehicle.MMCarBatch;

public interface CarBatchInfoCallbacks {

    interface Presenter {
        void loadCarBatch(String companyValue);
    }

    interface Model {
        void archiveStats(String carRecordId, ValueCallback2 callback);
    }

    interface View {
        void onSuccess(MMCarBatch mmCarBatch);
        void onFailure(String message);
    }
}
