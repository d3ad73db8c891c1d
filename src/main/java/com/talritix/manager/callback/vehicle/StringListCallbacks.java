/*
 * Contract for submitting selected ids. Presenter.submitList and Model.loadStatsBatch take the
 * same carBatchValue and ArrayList of selectedIds, the Model adding a ValueCallback2, and the View
 * gets an untyped Object.
 */
package com.talritix.manager.callback.vehicle;

import com.talritix.manager.model.callback.ValueCallback2;

import java.util.ArrayList;

public interface StringListCallbacks {

    interface Presenter {
        void submitList(String carBatchValue, ArrayList<String> selectedIds);
    }

    interface Model {
        void loadStatsBatch(String carBatchValue, ArrayList<String> selectedIds, ValueCallback2 callback);
    }

    interface View {
        void onSuccess(Object response);
        void onFailure(String message);
    }
}
