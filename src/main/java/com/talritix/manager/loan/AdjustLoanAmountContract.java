package com.talritix.manager.loan;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.loan.LoanAdjustInfo;

/**
 * Callbacks for changing the loan amount on an order.
 */
public interface AdjustLoanAmountContract {

    interface CompleteListener {
        void onComplete(String newAmount,String contractData);
    }

    interface Request2 {
        /**
         * The new amount is a String, so any number parsing happens outside this contract.
         */
        void adjustLoanAmount(String newAmount, String contractData, ValueCallback2 callback);
    }

    interface ResultListener{

        void onSuccess(LoanAdjustInfo loanAdjustInfo);

        void onFailure(String errorMsg);

    }
}
