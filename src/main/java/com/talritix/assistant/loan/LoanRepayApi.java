/*
 * Declares the contracts for making a loan repayment: a GET with a request string, a handler with
 * a failure callback, and listeners for the repayment input and for a LoanRepay or an error
 * message.
 */
package com.talritix.assistant.loan;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.loan.LoanRepay;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface LoanRepayApi {

    interface RequestApi {
        @GET("/api/Loan/Loan/repay")
        Observable<String> requestRepay(@Query("req") String request);
    }

    interface ResultListener {
        /**
         * The bill id, instalment id and repay-all flag are all strings. They are combined into
         * the single request string that the handler takes.
         */
        void onResult(String billId, String instalmentId, String repayAll);
    }

    interface CallbackHandler {
        void handleRepay(String request, ResponseFailureCallback responseFailureCallback);
    }


    interface ResponseListener {
        void onSuccess(LoanRepay loanRepay);

        void onFailure(String msg);
    }

}
