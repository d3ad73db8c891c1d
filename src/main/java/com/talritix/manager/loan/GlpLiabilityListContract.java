/*
 * Callback types for a GLP liability list requested for one loan source string: ResultListener
 * receives an MMLoanThirdPartyLiability or an error message string.
 */
package com.talritix.manager.loan;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.loan.MMLoanThirdPartyLiability;

public interface GlpLiabilityListContract {

    interface CompleteListener {
        void onComplete(String loanSource);
    }

    interface Request2 {
        /**
         * loanSource is passed straight through from onComplete.
         */
        void getGLPLiabilityList(String loanSource, ValueCallback2 callback);
    }

    interface ResultListener{

        void onSuccess(MMLoanThirdPartyLiability mmLoanThirdPartyLiability);

        void onFailure(String errorMsg);

    }

}
