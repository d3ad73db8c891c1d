/*
 * Callback types for a paged repayment record list: page and page size go to repayBill with a
 * ListFlagCallback, and ResultListener receives an ArrayList of MMRepayRecord with a hasNext
 * boolean, or an error message.
 */
package com.talritix.manager.loan;

import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.entity.loan.MMRepayRecord;

import java.util.ArrayList;

public interface RepayBillContract {

    interface CompleteListener {
        void onComplete(int page , int pageSize);
    }

    interface Request2 {
        void repayBill(int page , int pageSize , ListFlagCallback callback);
    }

    interface ResultListener{

        void onSuccess(ArrayList<MMRepayRecord> list,boolean hasNext);

        void onFailure(String errorMsg);

    }
}
