package com.talritix.assistant.loan;

import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface LoanContactsApi {

    interface RequestApi {
        /**
         * Contacts are saved via GET, so the whole payload travels in the query string.
         */
        @GET("/api/Loan/Loan/saveContacts")
        Observable<String> requestSaveContacts(@Query("req") String str);
    }

    interface CallbackHandler {
        void handleSaveContacts(String str, ResponseFailureCallback responseFailureCallback);
    }

    interface ResultListener {
        /**
         * Takes one string that is sent as "req" unchanged.
         */
        void onResult(String str);
    }

    interface ResponseListener {
        void onSuccess(String str);

        void onFailure(String str);
    }

}
