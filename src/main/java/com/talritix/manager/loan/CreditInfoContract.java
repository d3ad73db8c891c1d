/*
 * Callback types for loading credit info: Request2 needs only a ValueCallback2, and ResultListener
 * receives an MMLoanMainInfo or an error message.
 */
package com.talritix.manager.loan;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.loan.MMLoanMainInfo;

public interface CreditInfoContract {

    interface CompleteListener {
        void onComplete();
    }

    interface Request2 {
        void getCreditInfo(ValueCallback2 callback);
    }

    interface ResultListener{

        void onSuccess(MMLoanMainInfo mmLoanMainInfo);

        void onFailure(String errorMsg);

    }

}
