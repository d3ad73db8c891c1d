/*
 * Callback types for an unpaid list: Request2 takes only a ValueCallback2, and ResultListener
 * receives an MMUnPayInfo or an error message.
 */
package com.talritix.manager.loan;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.loan.MMUnPayInfo;

public interface UnpayListContract {

    interface CompleteListener {
        void onComplete();
    }

    interface Request2 {
        void unpayList(ValueCallback2 callback);
    }

    interface ResultListener{

        void onSuccess(MMUnPayInfo mmUnPayInfo);

        void onFailure(String errorMsg);

    }
}
