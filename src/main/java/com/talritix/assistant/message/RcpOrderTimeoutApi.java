package com.talritix.assistant.message;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.msg.MsgOrderTimeOutBean;

import retrofit2.http.Query;
import retrofit2.http.GET;
import rx.Observable;

/**
 * Contract for the list of Rcp orders that timed out.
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
         * The timeout count and weight are passed as strings, along with the organ name and the
         * data.
         */
        void requestRcpOrderTimeoutList(String organName, String timeOutCount, String timeOutWeight, String data, ResponseFailureCallback callback);
    }

    interface QuadCallback {
        void onSuccess(String organName, String timeOutCount, String timeOutWeight, String data);
    }

    interface DataListener {
        void onSuccess(MsgOrderTimeOutBean msgOrderTimeOutBean);

        void onError(MMResponse response);
    }
}
