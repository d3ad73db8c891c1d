/*
 * Callback types for loading server contract data: Request2 takes only a ValueCallback2, and
 * ResultListener receives an MMServerData or an error message.
 */
package com.talritix.manager.loan;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.loan.MMServerData;

public interface ServerContractDataContract {

    interface CompleteListener {
        void onComplete();
    }

    interface Request2 {
        void getServerContractData(ValueCallback2 callback);
    }

    interface ResultListener{

        void onSuccess(MMServerData mmServerData);

        void onFailure(String errorMsg);

    }

}
