/*
 * Contract for two lists keyed by a carRecordId. queryTakeList and querySendList line up with
 * getPickBatchContent and getDeliveryBatchList, each Model method adds a ValueCallback2, and a
 * single View serves both with an untyped Object.
 */
package com.talritix.manager.callback.vehicle;

import com.talritix.manager.model.callback.ValueCallback2;

public interface StatusChangeCallbacks {

    interface Model {
        void getPickBatchContent(String carRecordId, ValueCallback2 callback);
        void getDeliveryBatchList(String carRecordId, ValueCallback2 callback);
    }

    interface Presenter {
        void queryTakeList(String carRecordId);
        void querySendList(String carRecordId);
    }

    interface View {
        void onSuccess(Object response);
        void onFailure(String message);
    }
}
