/*
 * Declares the contracts for the employeeAccountTotal call: a GET endpoint, a handler with a
 * failure callback, and listeners for the query range and the raw MMResponse outcome.
 */
package com.talritix.assistant.finance;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface EmployeeAccountTotalApi {

    interface RequestApi {
        @GET("/api/Finance/EmployeeAccount/employeeAccountTotal")
        Observable<String> requestEmployeeAccountTotal(@Query("req") String request);
    }

    interface CallbackHandler {
        void handleEmployeeAccountTotal(String request, ResponseFailureCallback responseFailureCallback);
    }

    interface ResponseListener {
        void onFailure(MMResponse response);

        void onSuccess(MMResponse response);
    }

    interface ResultListener {
        /**
         * The company id, manager id, and begin and end times are all passed as strings, in that
         * order.
         */
        void onResult(String companyId, String mgrId, String beginTime, String endTime);
    }

}
