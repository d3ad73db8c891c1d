/*
 * Contracts for fetching the balance detail: Request takes only a ValueCallback2, Loader's onStart
 * has no arguments, and Listener receives an MMBalanceDetail or error text.
 */
package com.talritix.manager.account.callback;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.MMBalanceDetail;

public interface BalanceDetailCallbacks {

    interface Request {
        void requestDetail(ValueCallback2 callback);
    }

    interface Loader {
        void onStart();
    }

    interface Listener {
        void onDetail(MMBalanceDetail detail);

        void onError(String errorInfo);
    }
}
