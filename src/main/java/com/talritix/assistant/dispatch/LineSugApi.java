/*
 * Declares the line suggestion lookup. A company id and a query string feed the request, and the
 * service sends it as the "req" query parameter of a GET. Results come back either as a
 * LineSugInfo list or as a message string.
 */
package com.talritix.assistant.dispatch;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.pda.LineSugInfo;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

import java.util.ArrayList;

public interface LineSugApi {

    interface Callback2 {
        void sendLineSug(String requestBody, ResponseFailureCallback callback);
    }

    interface Service2 {
        @GET("/api/Basic/Line/lineSug")
        Observable<String> requestLineSug(@Query("req") String mPayeeSug);
    }

    interface Consumer {
        void onLineSugRequested(String companyId, String query);
    }

    interface Listener {
        void onLineSugMessage(String dataJSON);

        void onLineSugLoaded(ArrayList<LineSugInfo> lineSugInfoList);
    }
}
