/*
 * Callback types for paged instalment history: type, page number and page count go to
 * instalmentHistory with a ListFlagCallback; ResultListener gets an Object plus a Boolean, or an
 * error message.
 */
package com.talritix.manager.loan;

import com.talritix.manager.model.callback.ListFlagCallback;

public interface InstalmentHistoryContract {

    interface CompleteListener {
        void onComplete(String type, int pageNo, int pageCount);
    }

    interface Request2 {
        void instalmentHistory(String type, int pageNo, int pageCount, ListFlagCallback callback);
    }

    interface ResultListener{

        void onSuccess(Object o, Boolean boo);

        void onFailure(String errorMsg);

    }
}
