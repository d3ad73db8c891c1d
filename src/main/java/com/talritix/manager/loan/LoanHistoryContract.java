/*
 * Callback types for loan history: Request2 takes only a ListFlagCallback, and ResultListener
 * receives an ArrayList of LoanUpAmountRecord, the record type the adjustment detail also uses, or
 * an error message.
 */
package com.talritix.manager.loan;

import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.entity.loan.LoanUpAmountRecord;

import java.util.ArrayList;

public interface LoanHistoryContract {

    interface CompleteListener {
        void onComplete();
    }

    interface Request2 {
        void getHistory(ListFlagCallback callback);
    }

    interface ResultListener{

        void onSuccess(ArrayList<LoanUpAmountRecord> list);

        void onFailure(String errorMsg);

    }
}
