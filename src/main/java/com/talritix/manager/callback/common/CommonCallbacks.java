/*
 * Presenter.loadDelivery and Model.getAbnormalNum take no query arguments, and the View receives a
 * single String value or a failure message.
 */
package com.talritix.manager.callback.common;

import com.talritix.manager.model.callback.ValueCallback2;

public interface CommonCallbacks {

    interface Model {
        void getAbnormalNum(ValueCallback2 callback);
    }

    interface Presenter {
        void loadDelivery();
    }

    interface View {
        void onSuccess(String value);
        void onFailure(String message);
    }
}
