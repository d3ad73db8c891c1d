/*
 * Submits two strings and an ArrayList of strings. Presenter.submitData names the strings source
 * and extra, while Model.sendArrivalMessage names them type and carRecordId and adds a
 * ValueCallback2. The View gets an untyped Object.
 */
package com.talritix.manager.callback.vehicle;

import com.talritix.manager.model.callback.ValueCallback2;

import java.util.ArrayList;

public interface ListRequestCallbacks {

    interface Presenter {
        void submitData(String source, String extra, ArrayList<String> list);
    }

    interface Model {
        void sendArrivalMessage(String type, String carRecordId, ArrayList<String> list, ValueCallback2 callback);
    }

    interface View {
        void onSuccess(Object response);
        void onFailure(String message);
    }
}
