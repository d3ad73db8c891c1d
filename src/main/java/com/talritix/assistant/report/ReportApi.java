/*
 * Declares the report contract. Request sends a GET to the report endpoint with req and raw query
 * values, and Listener gets a start response and either a BIReportBean or an error message. Both
 * callback interfaces offer a two-value form and a six-value form.
 */
package com.talritix.assistant.report;

import assistant.common.internet.ResponseFailureCallback;
import assistant.common.internet.MMResponse;

import com.talritix.assistant.model.entity.report.BIReportBean;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface ReportApi {

    interface Listener {

        void onStart(MMResponse response);

        void onReportLoaded(BIReportBean biReportBean);

        void onError(String msg);
    }

    interface Request {

        /**
         * ReportDetailApi and ReportListApi declare this same path and query names, so a change to
         * the endpoint affects all three.
         */
        @GET("/api/Table/Search/report")
        Observable<String> report(@Query("req") String req, @Query("raw") String raw);
    }

    interface ResultCallback {

        void onReportResultDetailed(String baseMonthString, String baseQuarterString, String startDate, String endDate, String genQuarterString, String genYearString, ResponseFailureCallback callback);

        void onReportResult(String param_1, String param_2, ResponseFailureCallback callback);
    }

    interface Callback {

        void onReportReady(String param_1, String param_2);

        void onReportDone(String month, String quarter, String year, String monthG, String quarterG, String yearG);
    }
}
