/*
 * Contract with no arguments: Presenter.init and Model.getTruckCfg, which takes only a
 * ValueCallback2, are paired with a View receiving an untyped Object or a message.
 */
package com.talritix.manager.callback.vehicle;

import com.talritix.manager.model.callback.ValueCallback2;

public interface SimpleCallbacks {

    interface Model {
        void getTruckCfg(ValueCallback2 callback);
    }

    interface Presenter {
        void init();
    }

    interface View {
        void onSuccess(Object response);
        void onFailure(String message);
    }
}
