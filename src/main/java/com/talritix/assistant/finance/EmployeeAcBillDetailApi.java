/*
 * Declares the contracts for the employeeAcBillDetail table search: a GET endpoint, a handler with
 * a failure callback, and listeners that turn a bill id and keyword into a list of waybill rows.
 */
package com.talritix.assistant.finance;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.employee.EmployeeACWaybillInfo;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

import java.util.ArrayList;
import java.util.HashMap;

public interface EmployeeAcBillDetailApi {

    interface RequestApi {
        @GET("/api/Table/Search/employeeAcBillDetail")
        Observable<String> requestEmployeeAcBillDetail(@Query("req") String request);
    }

    interface CallbackHandler {
        void handleEmployeeAcBillDetail(String request, ResponseFailureCallback responseFailureCallback);
    }

    interface ResponseListener {
        void onAcBillDetailFailure(MMResponse response);

        /**
         * Success gets a list of EmployeeACWaybillInfo rows plus a string-to-string map whose keys
         * this contract does not fix.
         */
        void onSuccess(ArrayList<EmployeeACWaybillInfo> arrayList, HashMap<String, String> hashMap);
    }

    interface ResultListener {
        /**
         * Takes the bill id and a search keyword as separate strings, which are combined into one
         * request string before the handler is called.
         */
        void onResult(String billId, String keyword);
    }
}
