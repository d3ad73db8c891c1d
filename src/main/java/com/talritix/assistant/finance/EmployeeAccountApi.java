/*
 * Declares the contracts for the employeeAccount call, which posts the request as a form field
 * instead of a query parameter, plus its handler and its success and failure listeners.
 */
package com.talritix.assistant.finance;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface EmployeeAccountApi {

    interface RequestApi {
        @FormUrlEncoded
        @POST("/api/Finance/EmployeeAccount/employeeAccount")
        Observable<String> requestEmployeeAccount(@Field("req") String request);
    }

    interface CallbackHandler {
        void handleEmployeeAccount(String request, ResponseFailureCallback responseFailureCallback);
    }

    interface ResponseListener {
        void onEmployeeAccountFailure(MMResponse response);

        void onEmployeeAccountSuccess(MMResponse response);
    }

    interface ResultListener {
        void onResult(String request);
    }
}
