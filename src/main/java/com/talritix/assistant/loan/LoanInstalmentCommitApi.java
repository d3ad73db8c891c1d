/*
 * Declares the contracts for committing an instalment plan: a GET taking a request string, a
 * handler with a failure callback, and listeners for the id, money and cycle input and for the
 * string outcome.
 */
package com.talritix.assistant.loan;

import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface LoanInstalmentCommitApi {

    interface RequestApi {
        @GET("/api/Loan/Loan/commitInstalment")
        Observable<String> requestCommitInstalment(@Query("req") String request);
    }

    interface CallbackHandler {
        void handleCommitInstalment(String request, ResponseFailureCallback responseFailureCallback);
    }

    interface ResponseListener {
        /**
         * Neither callback reports failure; failures go only through the ResponseFailureCallback
         * given to the handler.
         */
        void onSuccess(String tips);

        void onSuccessWithId(String firstRepayDate, String desc);
    }

    interface ResultListener {
        void onResult(String id, String money, String cycle);
    }
}
