/*
 * Declares a presenter that cancels shunting for an order string through a ValueCallback2, a view
 * that shows a string result or an error message, and an error callback.
 */
package com.talritix.manager.shunting;

import com.talritix.manager.model.callback.ValueCallback2;

public interface ShuntingCancelContract {
    interface CancelCallback {
        void onError(String msg);
    }

    interface CancelView {
        void showResult(String result);

        void showError(String msg);
    }

    interface CancelPresenter {
        void cancelShunting(String order, ValueCallback2 callback);
    }
}
