/*
 * Callback types for fetching one bill by id: ResultListener receives an MMFinanceBill from the
 * finance entity package or an error message string.
 */
package com.talritix.manager.loan;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.finance.MMFinanceBill;

public interface GetBillContract {

    interface CompleteListener {
        void onComplete(String billId);
    }

    interface Request2 {
        /**
         * billId is passed through unchanged from the listener.
         */
        void getBill(String billId, ValueCallback2 callback);
    }

    interface ResultListener{

        void onSuccess(MMFinanceBill data);

        void onFailure(String errorMsg);

    }
}
