package com.talritix.assistant.loan;

import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface LoanInstalmentCommitApi {

    interface RequestApi {
        /**
         * Commits an instalment; the request string is carried in "req".
         */
        @GET("/api/Loan/Loan/commitInstalment")
        Observable<String> requestCommitInstalment(@Query("req") String str);
    }

    interface CallbackHandler {
        void handleCommitInstalment(String str, ResponseFailureCallback responseFailureCallback);
    }

    interface ResponseListener {
        void onSuccess(String str);

        /**
         * A second form of success that also carries a second string.
         */
        void onSuccessWithId(String str, String str2);
    }

    interface ResultListener {
        void onResult(String str, String str2, String str3);
    }
}
