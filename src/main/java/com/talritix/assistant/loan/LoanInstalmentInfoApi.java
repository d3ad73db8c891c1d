/*
 * Declares the contracts for fetching instalment info for a loan id and amount: a GET with a
 * request string, a handler with a failure callback, and listeners for the LoanInstalmentInfo or
 * an error message.
 */
package com.talritix.assistant.loan;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.loan.LoanInstalmentInfo;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface LoanInstalmentInfoApi {

    interface RequestApi {
        @GET("/api/Loan/Loan/getInstalmentInfo")
        Observable<String> requestInstalmentInfo(@Query("req") String request);
    }

    interface CallbackHandler {
        void handleInstalmentInfo(String request, ResponseFailureCallback responseFailureCallback);
    }

    interface ResultListener {
        /**
         * Both the id and the money amount are strings, so any numeric formatting is done before
         * this call.
         */
        void onResult(String id, String money);
    }

    interface ResponseListener {
        void onSuccess(LoanInstalmentInfo loanInstalmentInfo);

        void onFailure(String msg);
    }

}
