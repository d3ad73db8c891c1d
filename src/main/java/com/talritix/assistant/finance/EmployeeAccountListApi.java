/*
 * Declares the contracts for the employeeACListApp search: a GET that also takes a template
 * parameter, a handler with a failure callback, and listeners for the query range and for the
 * parsed account list.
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

public interface EmployeeAccountListApi {

    interface RequestApi {
        /**
         * If tpl is null, Retrofit leaves that query parameter out, so one method serves calls
         * both with and without a template.
         */
        @GET("/api/Table/Search/employeeACListApp")
        Observable<String> requestEmployeeAccountList(@Query("req") String request,
                @Query("tpl") String tpl);
    }

    interface CallbackHandler {
        void handleEmployeeAccountList(String request, ResponseFailureCallback responseFailureCallback);
    }

    interface ResponseListener {
        void onAccountListFailure(MMResponse response);

        /**
         * Success gets the EmployeeAccount rows, two separate string maps and an
         * EmployeeAccountTotal. Implementers must keep the two maps in their declared order.
         */
        void onSuccess(ArrayList<EmployeeAccount> arrayList, HashMap<String, String> hashMap,
                HashMap<String, String> hashMap2, EmployeeAccountTotal employeeAccountTotal);
    }

    interface ResultListener {
        void onResult(String mgrId, String beginTime, String endTime);

        /**
         * This variant adds a company id ahead of the manager id and time range that onResult
         * takes. Implementers must accept both forms.
         */
        void onResultWithTemplate(String companyId, String mgrId, String beginTime, String endTime);
    }
}
