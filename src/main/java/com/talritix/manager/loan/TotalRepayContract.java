/*
 * Callback types for repaying a total: fee, pay mode and password go to totalRepay with a
 * ValueCallback2, and ResultListener gets an untyped Object or an error message.
 */
package com.talritix.manager.loan;

import com.talritix.manager.model.callback.ValueCallback2;

public interface TotalRepayContract {

    interface CompleteListener {
        /**
         * Argument order must match totalRepay: totalFee, payMode, then payPassword.
         */
        void onComplete(String totalFee,String payMode,String payPassword);
    }

    interface Request2 {
        void totalRepay(String totalFee,String payMode,String payPassword,ValueCallback2 callback);
    }

    interface ResultListener{

        void onSuccess(Object o);

        void onFailure(String errorMsg);

    }
}
