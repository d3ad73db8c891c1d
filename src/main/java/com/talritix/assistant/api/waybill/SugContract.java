/*
 * Declares the sug request: req and a raw query value go out as GET parameters, and the callback
 * receives an untyped result or an error message.
 */
package com.talritix.assistant.api.waybill;

import retrofit2.http.GET;
import retrofit2.http.Query;

import assistant.common.internet.ResponseFailureCallback;
import rx.Observable;

public interface SugContract {

    interface View2 {
        void showSug(String req);
    }

    interface Callback2 {
        void onSugLoaded(Object listBean);
        void onSugError(String error);
    }

    interface Api {
        @GET("/api/Basic/Sug/sug")
        Observable<String> getSug(@Query("req") String param, @Query("raw") String raw);
    }

    interface Presenter {
        void getSug(String param, ResponseFailureCallback failureCallback);
    }

}
