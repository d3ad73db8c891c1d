package com.talritix.manager.account.callback;

import com.talritix.manager.model.callback.ValueCallback;
import com.talritix.manager.model.entity.MMBalanceDetail;

/**
 * Loads the balance detail with no arguments.
 */
public interface BalanceDetailCallbacks {

    interface Request {
        void requestDetail(ValueCallback callback);
    }

    interface Loader {
        void onStart();
    }

    interface Listener {
        void onDetail(MMBalanceDetail detail);

        void onError(String errorInfo);
    }
}
