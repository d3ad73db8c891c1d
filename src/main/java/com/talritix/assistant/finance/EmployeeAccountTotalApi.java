package com.talritix.assistant.finance;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface EmployeeAccountTotalApi {

    interface RequestApi {
        /**
         * Totals are read by GET with the request in "req".
         */
        @GET("/api/Finance/EmployeeAccount/employeeAccountTotal")
        Observable<String> requestEmployeeAccountTotal(@Query("req") String str);
    }

    interface CallbackHandler {
        void handleEmployeeAccountTotal(String str, ResponseFailureCallback responseFailureCallback);
    }

    interface ResponseListener {
        void onFailure(MMResponse mMResponse);

        void onSuccess(MMResponse mMResponse);
    }

    interface ResultListener {
        /**
         * The four strings are combined into the single "req" value.
         */
        void onResult(String str, String str2, String str3, String str4);
    }

}
