/*
 * Callback types for committing an instalment plan: bill id, periods, divide amount and contract
 * keep the same order in onComplete and commitInstalment, and ResultListener gets an untyped
 * Object or an error message.
 */
package com.talritix.manager.loan;

import com.talritix.manager.model.callback.ValueCallback2;

public interface CommitInstalmentContract {

    interface CompleteListener {
        void onComplete(String billId, String periods, String divideAmount, String contract);
    }

    interface Request2 {
        void commitInstalment(String billId, String periods, String divideAmount, String contract, ValueCallback2 callback);
    }

    interface ResultListener{

        void onSuccess(Object o);

        void onFailure(String errorMsg);

    }
}
