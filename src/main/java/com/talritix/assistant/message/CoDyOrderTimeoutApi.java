package com.talritix.assistant.message;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.msg.MsgOrderTimeOutBean;

import retrofit2.http.Query;
import retrofit2.http.GET;
import rx.Observable;

/**
 * Declares the order-timeout list request. Service sends req as a GET query parameter and emits
 * the body as a String.
 */
public interface CoDyOrderTimeoutApi {
    interface Service {
        @GET("/api/Table/Search/getCoDyOrderTimeoutList ")
        Observable<String> getCoDyOrderTimeoutList(
                @Query("req") String req
        );
    }

    interface ResultCallback {
        /**
         * Takes four strings, including a bill code and a page size, matching QuadCallback's
         * parameters in the same order.
         */
        void requestCoDyOrderTimeoutList(String key, String data, String billCode, String pageSize, ResponseFailureCallback callback);
    }

    interface QuadCallback {
        void onSuccess(String key, String data, String billCode, String pageSize);
    }

    /**
     * Success returns a MsgOrderTimeOutBean, which is the same type RcpOrderTimeoutApi yields.
     */
    interface DataListener {
        void onSuccess(MsgOrderTimeOutBean orderTimeOutBean);

        void onError(MMResponse response);
    }
}
