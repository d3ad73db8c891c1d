/*
 * Callback types for loading a single adjustment record: Request2 takes a record id with a
 * ValueCallback2, and ResultListener receives a LoanUpAmountRecord or an error message string.
 */
package com.talritix.manager.loan;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.loan.LoanUpAmountRecord;

public interface AdjustDetailContract {

    interface CompleteListener {
        void onComplete(String orderNo);
    }

    interface Request2 {
        void getAdjustDetail(String recordId, ValueCallback2 callback);
    }

    interface ResultListener{

        void onSuccess(LoanUpAmountRecord upAmountRecord);

        void onFailure(String errorMsg);

    }

}
