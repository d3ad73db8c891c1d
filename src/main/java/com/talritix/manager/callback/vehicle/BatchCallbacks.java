/*
 * Contract for a history list query. Presenter.loadStowageList and Model.getCarBatchHistory share
 * query, isPc and size in order, and the View gets a List of MMBatch together with a boolean
 * hasMore.
 */
package com.talritix.manager.callback.vehicle;

import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.entity.vehicle.MMBatch;

import java.util.List;

public interface BatchCallbacks {

    interface Presenter {
        void loadStowageList(String query, int isPc, int size);
    }

    interface Model {
        void getCarBatchHistory(String query, int isPc, int size, ListFlagCallback callback);
    }

    interface View {
        void onSuccess(List<MMBatch> items, boolean hasMore);
        void onFailure(String message);
    }
}
