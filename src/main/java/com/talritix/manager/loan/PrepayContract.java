/*
 * Callback types for a prepayment: pay key, mode and password go to prepay with a ValueCallback2,
 * and ResultListener gets an Object or, via onPrepayFailure, an error message.
 */
package com.talritix.manager.loan;

import com.talritix.manager.model.callback.ValueCallback2;

public interface PrepayContract {

    interface CompleteListener {
        /**
         * Argument order must match prepay: payKey, payMode, payPassWord.
         */
        void onComplete(String payKey, String payMode, String payPassWord);
    }

    interface Request2 {
        void prepay(String payKey, String payMode, String payPassWord, ValueCallback2 callback);
    }

    interface ResultListener{

        void onSuccess(Object o);

        void onPrepayFailure(String errorMsg);

    }

}
