/*
 * Describes fetching the list of trace type names. The GET takes no parameters, so Callback2 and
 * Request2 carry no inputs, and success yields an ArrayList of String.
 */
package com.talritix.assistant.driver;

import retrofit2.http.GET;

import rx.Observable;

import assistant.common.internet.ResponseFailureCallback;

import java.util.ArrayList;

public interface TraceTypeContract {

    interface Request2 {

        void submitTraceType(ResponseFailureCallback failureCallback);

    }

    interface Callback2 {

        void onLoaded();

    }

    interface ResultCallback {

        void onSuccess(ArrayList<String> traceTypes);

        /**
         * Failure to load the trace types.
         */
        void onTraceTypesLoadFailed(String msg);

    }

    interface Api {

        @GET("/api/Driver/DrBatch/getTraceType")
        Observable<String> fetchTraceType();
    }

}
