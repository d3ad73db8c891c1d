/*
 * Callback types for an instalment detail list: a bill id goes from onComplete to instalmentDetail
 * with a ListFlagCallback, and ResultListener receives a List of MMInstallmentItem or an error
 * message.
 */
package com.talritix.manager.loan;

import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.entity.loan.MMInstallmentItem;

import java.util.List;

public interface InstalmentDetailContract {

    interface CompleteListener {
        void onComplete(String billId);
    }

    interface Request2 {
        void instalmentDetail(String billId, ListFlagCallback callback);
    }

    interface ResultListener{

        void onSuccess(List<MMInstallmentItem> list);

        void onFailure(String errorMsg);

    }
}
