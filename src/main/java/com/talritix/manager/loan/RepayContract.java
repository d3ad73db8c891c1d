package com.talritix.manager.loan;

import com.talritix.manager.model.callback.ValueCallback2;

/**
 * Repayment with and without a remark; the overloads differ only by that last argument.
 */
public interface RepayContract {

    interface CompleteListener {
        /**
         * The five-argument form pairs with repay; the four-argument form pairs with
         * repayBy3party.
         */
        void onComplete(String billNo,String payType,String thirdPartyId,String amount,String remark);

        void onComplete(String billNo,String payType,String thirdPartyId,String amount);
    }

    interface Request2 {
        void repay(String billNo,String payType,String thirdPartyId,String amount,String remark,ValueCallback2 callback);

        /**
         * Same as repay but without a remark.
         */
        void repayBy3party(String billNo,String payType,String thirdPartyId,String amount,ValueCallback2 callback);
    }

    interface ResultListener{

        void onSuccess(Object o);

        void onFailure(String errorMsg);

    }
}
