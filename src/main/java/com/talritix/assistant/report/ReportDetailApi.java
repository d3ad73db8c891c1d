/*
 * Declares the report-detail contract over the same report endpoint that ReportApi uses. Request
 * sends req and raw query values, Listener gets start and finish responses, and the callbacks
 * carry an arr string, a rank and a label list with further values.
 */
package com.talritix.assistant.report;

import assistant.common.internet.ResponseFailureCallback;
import assistant.common.internet.MMResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

import java.util.ArrayList;

public interface ReportDetailApi {

    interface Listener {

        void onStart(MMResponse response);

        void onFinish(MMResponse response);
    }

    interface Request {

        @GET("/api/Table/Search/report")
        Observable<String> report(@Query("req") String req, @Query("raw") String raw);
    }

    interface ResultCallback {

        void onDetailResult(String arr, String rank, ArrayList<String> label, String type, String use, String time, ResponseFailureCallback callback);
    }

    interface Callback {

        void onDetailed(String arr, String rank, ArrayList<String> label, String time, String signCompany, String ownerId);
    }
}
