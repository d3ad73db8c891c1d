/*
 * Callback types for checking online repayment: OnlineRepayRequest, not Request2 here, takes a
 * ValueCallback2, and ResultListener gets a boolean isRegister flag or an error message.
 */
package com.talritix.manager.loan;

import com.talritix.manager.model.callback.ValueCallback2;

public interface OnlineRepayContract {

    interface CompleteListener {
        void onComplete();
    }

    interface OnlineRepayRequest {
        void checkOnlineRepay(ValueCallback2 callback);
    }

    interface ResultListener {
        void onSuccess(boolean isRegister);

        void onFailure(String errorMsg);
    }
}
