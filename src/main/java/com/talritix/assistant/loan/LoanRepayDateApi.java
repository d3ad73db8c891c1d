/*
 * Declares the contracts for fetching a repayment date from a cycle, date and id. The response
 * listener gets back a description string or an error message.
 */
package com.talritix.assistant.loan;

import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface LoanRepayDateApi {

    interface RequestApi {
        @GET("/api/Loan/Loan/getRepayDate")
        Observable<String> requestRepayDate(@Query("req") String request);
    }

    interface CallbackHandler {
        void handleRepayDate(String request, ResponseFailureCallback responseFailureCallback);
    }

    interface ResultListener {
        /**
         * All three inputs are strings, and none of them goes to the endpoint directly; they are
         * packed into one "req" value.
         */
        void onResult(String cycle, String date, String id);
    }

    interface ResponseListener {
        void onSuccess(String desc);

        void onFailure(String msg);
    }
}
