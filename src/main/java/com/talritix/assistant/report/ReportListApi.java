/*
 * Declares the report-list contract over the same report endpoint that ReportApi uses. Request
 * sends req and raw query values, Listener gets start and finish responses, and the callbacks
 * carry an arr string, a label list and a time value.
 */
package com.talritix.assistant.report;

import assistant.common.internet.ResponseFailureCallback;
import assistant.common.internet.MMResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

import java.util.ArrayList;

public interface ReportListApi {

    interface Listener {

        void onStart(MMResponse response);

        void onFinish(MMResponse response);
    }

    interface Request {

        @GET("/api/Table/Search/report")
        Observable<String> report(@Query("req") String req, @Query("raw") String raw);
    }

    interface ResultCallback {

        void onReportListResult(String companyId, String arr, ArrayList<String> label, String time, String type, ResponseFailureCallback callback);
    }

    interface Callback {

        void onReportListed(String arr, String time, ArrayList<String> label, String signCompany, String ownerId);
    }
}
