package com.talritix.manager.loan;

import com.talritix.manager.model.callback.ValueCallback2;

/**
 * Callbacks for submitting a prepayment.
 */
public interface PrepayContract {

    interface CompleteListener {
        /**
         * Argument order must match prepay: orderNo, creditMark, amount.
         */
        void onComplete(String orderNo, String creditMark, String amount);
    }

    interface Request2 {
        void prepay(String orderNo, String creditMark, String amount, ValueCallback2 callback);
    }

    interface ResultListener{

        void onSuccess(Object o);

        void onPrepayFailure(String errorMsg);

    }

}
