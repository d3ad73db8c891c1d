/*
 * Callback types for loading input info: Request2 takes only a ValueCallback2, and ResultListener
 * receives an MMInputInfoListAndOther or an error message.
 */
package com.talritix.manager.loan;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.loan.MMInputInfoListAndOther;

public interface InputInfoContract {

    interface CompleteListener {
        void onComplete();
    }

    interface Request2 {
        void getInputInfo(ValueCallback2 callback);
    }

    interface ResultListener{

        void onSuccess(MMInputInfoListAndOther mmInputInfoListAndOther);

        void onFailure(String errorMsg);

    }

}
