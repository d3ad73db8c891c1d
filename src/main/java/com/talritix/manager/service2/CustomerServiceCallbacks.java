/*
 * Declares contracts for loading customer service info: Action.onFinish asks through a
 * ValueCallback2, Done is a bare run hook, and Result receives MMCustomerServiceInfo or an error
 * message.
 */
package com.talritix.manager.service2;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.MMCustomerServiceInfo;

public interface CustomerServiceCallbacks {

    interface Action {
        void onFinish(ValueCallback2 callback);
    }

    interface Done {
        void run();
    }

    interface Result {
        void onLoaded(MMCustomerServiceInfo data);
        void onError(String message);
    }
}
