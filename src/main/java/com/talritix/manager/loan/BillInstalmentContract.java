/*
 * Callback types for splitting a bill: Request2 takes a bill id and divide amount with a
 * ValueCallback2, and ResultListener gets an untyped Object or an error message.
 */
package com.talritix.manager.loan;

import com.talritix.manager.model.callback.ValueCallback2;

public interface BillInstalmentContract {

    interface CompleteListener {
        void onComplete(String orderNo, String apply_type);
    }

    interface Request2 {
        void billInstalment(String billId, String divideAmount, ValueCallback2 callback);
    }

    interface ResultListener{

        void onLoadSuccess(Object o);

        void onLoadFailure(String errorMsg);

    }

}
