/*
 * Declares a presenter that prints shunting data through a ValueCallback2, a view that shows an
 * untyped result or an error message, and a success callback.
 */
package com.talritix.manager.shunting;

import com.talritix.manager.model.callback.ValueCallback2;

public interface ShuntingPrintContract {
    interface PrintCallback {
        void onSuccess();
    }

    interface PrintView {
        void showResult(Object result);

        void showError(String msg);
    }

    interface PrintPresenter {
        void printShunting(ValueCallback2 callback);
    }
}
