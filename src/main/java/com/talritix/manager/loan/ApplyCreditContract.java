/*
 * Callback types for a credit application: the four strings pass to applyCredit with a
 * ValueCallback2, and the result is an untyped Object or an error message.
 */
package com.talritix.manager.loan;

import com.talritix.manager.model.callback.ValueCallback2;

public interface ApplyCreditContract {

    interface CompleteListener {
        /**
         * Argument order must match applyCredit: application, payPassword, loanContract, thirdLoan.
         */
        void onComplete(String application, String payPassword, String loanContract, String thirdLoan);
    }

    interface Request2 {
        void applyCredit(String application, String payPassword, String loanContract, String thirdLoan, ValueCallback2 callback);
    }

    interface ResultListener{

        void onSuccess(Object o);

        /**
         * Its distinct name keeps it apart from other listeners' onFailure when one class
         * implements several of these interfaces.
         */
        void onApplyFailure(String errorMsg);

    }

}
