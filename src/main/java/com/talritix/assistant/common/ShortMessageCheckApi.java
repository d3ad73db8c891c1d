/*
 * Declares the contracts for checking a short-message send: a Retrofit GET with the req query
 * parameter, a listener handed the request string, a handler given two lists, goodNums and
 * badInfo, and view callbacks for an error or completion.
 */
package com.talritix.assistant.common;

import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

import java.util.ArrayList;

public interface ShortMessageCheckApi {

    interface ShortMessageCheckCallbacks {
        void showError(String message);
        void onFinish();
    }

    interface Listener {
        void onCheckSend(String requestData, ResponseFailureCallback callback);
    }

    interface Callback2 {
        void onCheckResult(ArrayList<String> goodNums, ArrayList<String> badInfo);
    }

    interface Service2 {
        @GET("/api/Basic/ShortMessage/checkSend")
        Observable<String> checkSend(@Query("req") String req);
    }
}
