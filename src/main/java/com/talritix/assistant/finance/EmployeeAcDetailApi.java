/*
 * Declares the contracts for the employeeACDetailApp search: a GET endpoint, a handler with a
 * failure callback, and listeners for a paged, time-bounded query and for its rows, a string map
 * and a totals object.
 */
package com.talritix.assistant.finance;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.employee.EmployeeACWaybillInfo;
import com.talritix.assistant.model.entity.employee.EmployeeACWaybillTotal;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

import java.util.ArrayList;
import java.util.HashMap;

public interface EmployeeAcDetailApi {

    interface RequestApi {
        @GET("/api/Table/Search/employeeACDetailApp")
        Observable<String> requestEmployeeAcDetail(@Query("req") String request);
    }

    interface CallbackHandler {
        void handleEmployeeAcDetail(String request, ResponseFailureCallback responseFailureCallback);
    }

    interface ResponseListener {
        void onAcDetailFailure(MMResponse response);

        /**
         * Success carries three parts: the EmployeeACWaybillInfo rows, a string map, and an
         * EmployeeACWaybillTotal for the totals.
         */
        void onSuccess(ArrayList<EmployeeACWaybillInfo> arrayList, HashMap<String, String> hashMap,
                EmployeeACWaybillTotal employeeACWaybillTotal);
    }

    interface ResultListener {
        /**
         * Paging is by page number and page size as ints. The manager id, keyword, and begin and
         * end times are all plain strings.
         */
        void onResult(String mgrId, String keyword, String beginTime, String endTime, int pageNum, int pageSize);
    }
}
