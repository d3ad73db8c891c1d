/*
 * Declares contracts for loading the payment types to show: Action.onFinish asks through a
 * ValueCallback2, Done is a bare run hook, and Result receives MMPayTypeShow or an error message.
 */
package com.talritix.manager.payment;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.pay.MMPayTypeShow;

public interface PayTypeCallbacks {

    interface Action {
        void onFinish(ValueCallback2 callback);
    }

    interface Done {
        void run();
    }

    interface Result {
        void onLoaded(MMPayTypeShow data);
        void onError(String message);
    }
}
