package com.talritix.assistant.message;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.msg.MsgOrderTimeOutBean;

import retrofit2.http.Query;
import retrofit2.http.GET;
import rx.Observable;

/**
 * Declares the second order-timeout list request. Service sends req as a GET query parameter and
 * emits the response body as a String. The parsed result reuses MsgOrderTimeOutBean.
 */
public interface RcpOrderTimeoutApi {
    interface Service {
        @GET("/api/Table/Search/getRcpOrderTimeoutList")
        Observable<String> getRcpOrderTimeoutList(
                @Query("req") String req
        );
    }

    interface ResultCallback {
        /**
         * The query time, mid, timeout weight and page size are all passed as strings.
         */
        void requestRcpOrderTimeoutList(String queryTime, String mid, String timeOutWeight, String pageSize, ResponseFailureCallback callback);
    }

    /**
     * Reports the same four strings that the request takes, in the same order, so they can be
     * passed straight into requestRcpOrderTimeoutList.
     */
    interface QuadCallback {
        void onSuccess(String queryTime, String mid, String timeOutWeight, String pageSize);
    }

    /**
     * Success hands over the parsed MsgOrderTimeOutBean, and errors keep the full MMResponse.
     */
    interface DataListener {
        void onSuccess(MsgOrderTimeOutBean msgOrderTimeOutBean);

        void onError(MMResponse response);
    }
}
