package com.talritix.assistant.message;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.msg.MsgDailyOperationBean;

import retrofit2.http.Query;
import retrofit2.http.GET;
import rx.Observable;

/**
 * Declares the daily operation report request. Service sends req as a GET query parameter and
 * emits the response body as a String.
 */
public interface DailyOperationApi {
    interface Service {
        @GET("/api/Table/Search/getDailyOperationReport")
        Observable<String> getDailyOperationReport(
                @Query("req") String req
        );
    }

    interface ResultCallback {
        /**
         * Takes key, data and url strings plus a failure callback. TripleCallback reports the same
         * three values in the same order.
         */
        void requestDailyOperationReport(String key, String data, String url, ResponseFailureCallback callback);
    }

    interface TripleCallback {
        void onSuccess(String key, String data, String url);
    }

    /**
     * Success delivers a parsed MsgDailyOperationBean, and errors keep the full MMResponse.
     */
    interface DataListener {
        void onSuccess(MsgDailyOperationBean msgDailyOperationBean);

        void onError(MMResponse response);
    }
}
