/*
 * Callback types for loading input date data: Request2 takes only a ValueCallback2, and
 * ResultListener receives an MMInputDate or an error message.
 */
package com.talritix.manager.loan;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.loan.MMInputDate;

public interface InputDateContract {

    interface CompleteListener {
        void onComplete();
    }

    interface Request2 {
        void getInputDate(ValueCallback2 callback);
    }

    interface ResultListener{

        void onSuccess(MMInputDate mmInputDate);

        void onFailure(String errorMsg);

    }

}
