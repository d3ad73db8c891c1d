/*
 * Declares the contracts for the SettleList table search: a GET with an optional template
 * parameter, a handler with a failure callback, and listeners for the filtered query and the
 * parsed settlement rows.
 */
package com.talritix.assistant.finance;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.employee.EmployeeAccount;
import com.talritix.assistant.model.entity.employee.EmployeeAccountTotal;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

import java.util.ArrayList;
import java.util.HashMap;

public interface SettleListApi {

    interface RequestApi {
        /**
         * A null tpl is dropped from the query string by Retrofit, so the template is optional for
         * each call.
         */
        @GET("/api/Table/Search/SettleList")
        Observable<String> requestSettleList(@Query("req") String request,
                @Query("tpl") String tpl);
    }

    interface CallbackHandler {
        void handleSettleList(String request, ResponseFailureCallback responseFailureCallback);
    }

    interface ResponseListener {
        void onFailure(MMResponse response);

        /**
         * Success delivers the EmployeeAccount rows, three distinct string maps in fixed
         * positional order, and an EmployeeAccountTotal.
         */
        void onSuccess(ArrayList<EmployeeAccount> arrayList, HashMap<String, String> hashMap,
                HashMap<String, String> hashMap2, HashMap<String, String> hashMap3,
                EmployeeAccountTotal employeeAccountTotal);
    }

    interface ResultListener {
        /**
         * Paging here is by start index and count, not page number. For example, 20 rows per page
         * means the third page starts at index 40. The remaining filters are strings.
         */
        void onResult(int startIndex, int count, String companyId, String mgrId, String entryer, String auditStatus, String beginTime,
                String endTime);
    }
}
