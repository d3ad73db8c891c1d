/*
 * Callback types for querying bills: Request2 takes only a ValueCallback2, and ResultListener
 * receives an MMQueryBill from the finance entity package or an error message.
 */
package com.talritix.manager.loan;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.finance.MMQueryBill;

public interface QueryBillContract {

    interface CompleteListener {
        void onComplete();
    }

    interface Request2 {
        void queryBill(ValueCallback2 callback);
    }

    interface ResultListener{

        void onSuccess(MMQueryBill mmQueryBill);

        void onFailure(String errorMsg);

    }

}
