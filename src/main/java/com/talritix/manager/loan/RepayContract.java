package com.talritix.manager.loan;

import com.talritix.manager.model.callback.ValueCallback2;

/**
 * Repayment with and without the pay password; the overloads differ only by that last argument.
 */
public interface RepayContract {

    interface CompleteListener {
        /**
         * The five-argument form pairs with repay; the four-argument form pairs with
         * repayBy3party.
         */
        void onComplete(String totalFee,String payMode,String useType,String billId,String password);

        void onComplete(String totalFee,String payMode,String useType,String billId);
    }

    interface Request2 {
        void repay(String totalFee,String payMode,String useType,String billId,String password,ValueCallback2 callback);

        /**
         * Same as repay but without the password.
         */
        void repayBy3party(String totalFee,String payMode,String useType,String billId,ValueCallback2 callback);
    }

    interface ResultListener{

        void onSuccess(Object o);

        void onFailure(String errorMsg);

    }
}
