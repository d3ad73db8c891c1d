/*
 * Declares a presenter that runs an operation chosen by a type string through a ValueCallback2, a
 * view that shows an untyped result or an error message, and an error callback.
 */
package com.talritix.manager.shunting;

import com.talritix.manager.model.callback.ValueCallback2;

public interface ShuntingOperateContract {
    interface OperateCallback {
        void onError(String type);
    }

    interface OperateView {
        void showResult(Object result);

        void showError(String msg);
    }

    interface OperatePresenter {
        void operate(String type, ValueCallback2 callback);
    }
}
