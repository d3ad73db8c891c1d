/*
 * Declares the contracts for querying the current loan bill with no request parameters. A view
 * gets either a LoanQueryBill or an error message.
 */
package com.talritix.assistant.loan;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.loan.LoanQueryBill;

import retrofit2.http.GET;

import rx.Observable;

public interface LoanQueryBillApi {

    interface RequestApi {
        /**
         * The call has no parameters, so each call sends an identical request.
         */
        @GET("/api/Loan/Loan/queryBill")
        Observable<String> requestQueryBill();
    }

    interface CallbackHandler {
        void handleQueryBill(ResponseFailureCallback responseFailureCallback);
    }

    interface ResultListener {
        void onResult();
    }

    interface LoanAccountView {
        void onFailure(String msg);

        void onSuccess(LoanQueryBill loanQueryBill);
    }

}
