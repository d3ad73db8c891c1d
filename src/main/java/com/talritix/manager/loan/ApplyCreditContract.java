package com.talritix.manager.loan;

import com.talritix.manager.model.callback.ValueCallback2;

/**
 * Callbacks for applying for credit.
 */
public interface ApplyCreditContract {

    interface CompleteListener {
        /**
         * Argument order must match applyCredit: loanAmount, type, orderNo, reson.
         */
        void onComplete(String loanAmount, String type, String orderNo, String reson);
    }

    interface Request2 {
        void applyCredit(String loanAmount, String type, String orderNo, String reson, ValueCallback2 callback);
    }

    interface ResultListener{

        void onSuccess(Object o);

        /**
         * The failure method is uniquely named to avoid clashing with other listeners on the same
         * class.
         */
        void onApplyFailure(String errorMsg);

    }

}
