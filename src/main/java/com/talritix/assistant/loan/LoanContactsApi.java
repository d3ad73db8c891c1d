/*
 * Declares the contracts for saving loan contacts through a GET that carries the request string in
 * "req". The response listener reports success as a plain string and failure as a message.
 */
package com.talritix.assistant.loan;

import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface LoanContactsApi {

    interface RequestApi {
        @GET("/api/Loan/Loan/saveContacts")
        Observable<String> requestSaveContacts(@Query("req") String request);
    }

    interface CallbackHandler {
        void handleSaveContacts(String request, ResponseFailureCallback responseFailureCallback);
    }

    interface ResultListener {
        void onResult(String request);
    }

    interface ResponseListener {
        void onSuccess(String str);

        void onFailure(String msg);
    }

}
