/*
 * Callback types for prepayment info: a repay id list, passed as one string, goes to prepayInfo
 * with a ValueCallback2, and ResultListener receives an MMPrePayInfo or an error message.
 */
package com.talritix.manager.loan;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.loan.MMPrePayInfo;

public interface PrepayInfoContract {

    interface CompleteListener {
        void onComplete(String repayIdList);
    }

    interface Request2 {
        void prepayInfo(String repayIdList, ValueCallback2 callback);
    }

    interface ResultListener{

        void onSuccess(MMPrePayInfo mmPrePayInfo);

        void onFailure(String errorMsg);

    }

}
