/*
 * Callback types for a repayment bank tip per provider id: Request2 takes the id with a
 * ValueCallback2, and ResultListener gets an Object or an error message.
 */
package com.talritix.manager.loan;

import com.talritix.manager.model.callback.ValueCallback2;

public interface RepayBankTipContract {

    interface CompleteListener {
        void onComplete(String providerId);
    }

    interface Request2 {
        void getRepayBankTip(String providerId, ValueCallback2 callback);
    }

    interface ResultListener{

        void onSuccess(Object o);

        void onFailure(String errorMsg);

    }
}
