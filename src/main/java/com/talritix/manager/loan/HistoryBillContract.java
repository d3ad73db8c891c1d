/*
 * Callback types for a paged history bill list: Request2 takes page and page size with a
 * ListFlagCallback rather than ValueCallback2, and ResultListener gets an Object or an error
 * message.
 */
package com.talritix.manager.loan;

import com.talritix.manager.model.callback.ListFlagCallback;

public interface HistoryBillContract {

    interface CompleteListener {
        void onComplete(int page, int pageSize);
    }

    interface Request2 {
        void getHistoryBill(int page, int pageSize, ListFlagCallback callback);
    }

    interface ResultListener{

        void onSuccess(Object o);

        void onFailure(String errorMsg);

    }
    
}
