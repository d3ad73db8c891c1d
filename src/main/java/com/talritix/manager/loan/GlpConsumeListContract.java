/*
 * Callback types for a paged GLP consumption list: Request2 takes page number, page count and loan
 * source with a ValueCallback2, and ResultListener receives an MMLoanThirdPartyConsumption or an
 * error message.
 */
package com.talritix.manager.loan;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.loan.MMLoanThirdPartyConsumption;

public interface GlpConsumeListContract {

    interface CompleteListener {
        void onComplete(int pageNo,int pageCount,String loanSource);
    }

    interface Request2 {
        /**
         * The argument order pageNo, pageCount, loanSource matches onComplete.
         */
        void getGLPConsumeList(int pageNo,int pageCount,String loanSource, ValueCallback2 callback);
    }

    interface ResultListener{

        void onSuccess(MMLoanThirdPartyConsumption consumption);

        void onFailure(String errorMsg);

    }

}
