/*
 * Declares a presenter that updates a status by id through a ValueCallback2, a view that shows a
 * string result or an error message, and an error callback.
 */
package com.talritix.manager.redpackets;

import com.talritix.manager.model.callback.ValueCallback2;

public interface RedPacketsStatusContract {
    interface StatusCallback {
        void onError(String msg);
    }

    interface StatusView {
        void showResult(String result);

        void showError(String msg);
    }

    interface StatusPresenter {
        void updateStatus(String id, ValueCallback2 callback);
    }
}
