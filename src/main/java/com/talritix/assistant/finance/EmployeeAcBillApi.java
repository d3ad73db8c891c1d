/*
 * Declares the contracts for the employeeAcBill table search: a GET returning the raw response
 * string, a handler that takes the request with a failure callback, and listeners for the input
 * and the parsed result.
 */
package com.talritix.assistant.finance;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.employee.EmployeeAccount;
import com.talritix.assistant.model.entity.employee.EmployeePermission;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface EmployeeAcBillApi {

    interface RequestApi {
        @GET("/api/Table/Search/employeeAcBill")
        Observable<String> requestEmployeeAcBill(@Query("req") String request);
    }

    interface CallbackHandler {
        void handleEmployeeAcBill(String request, ResponseFailureCallback responseFailureCallback);
    }

    interface ResponseListener {
        void onAcBillFailure(MMResponse response);

        /**
         * Success hands over already-parsed EmployeeAccount and EmployeePermission objects, while
         * failure keeps the raw MMResponse.
         */
        void onSuccess(EmployeeAccount employeeAccount, EmployeePermission employeePermission);
    }

    interface ResultListener {
        /**
         * The listener takes only a bill id, whereas the handler and endpoint take a complete
         * request string.
         */
        void onResult(String billId);
    }

}
