/*
 * Declares the contracts for fetching global info: a listener handed the request string, a handler
 * handed a GlobalInfoCallback, and a Retrofit GET that carries the string as its req query
 * parameter.
 */
package com.talritix.assistant.common;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.util.PermissionManager.GlobalInfoCallback;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface GlobalInfoApi {

    interface Listener {
        void onGlobalInfo(String requestData, ResponseFailureCallback callback);
    }

    interface Callback2 {
        void handleResult(GlobalInfoCallback callback);
    }

    interface Service2 {
        /**
         * Because the path starts with a slash, Retrofit resolves it from the host root and drops
         * any path segment in the base URL.
         */
        @GET("/api/Basic/Index/globalInfo")
        Observable<String> getGlobalInfo(@Query("req") String req);
    }
}
