/*
 * Contracts for fetching the account balance: Request takes a ValueCallback2 for the reply,
 * Loader's onStart has no arguments, and Listener receives an AccountBalanceResponse or error
 * text.
 */
package com.talritix.manager.account.callback;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.AccountBalanceResponse;

public class AccountBalanceCallbacks {

    public interface Request {
        void requestBalance(ValueCallback2 callback);
    }

    public interface Loader {
        void onStart();
    }

    public interface Listener {
        void onBalance(AccountBalanceResponse response);

        void onError(String message);
    }
}
