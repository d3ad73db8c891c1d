/*
 * Presenter.loadOrder and Model.operateAbnormal each take a single request string, reqData, and
 * the View receives an untyped Object response or a failure message.
 */
package com.talritix.manager.callback.common;

import com.talritix.manager.model.callback.ValueCallback2;

public interface PaymentCallbacks {

    interface Model {
        void operateAbnormal(String reqData, ValueCallback2 callback);
    }

    interface Presenter {
        void loadOrder(String reqData);
    }

    interface View {
        void onSuccess(Object response);
        void onFailure(String message);
    }
}
