/*
 * Declares the paid-settle action for co-delivery tickets. SettleRequest issues a GET with the req
 * query, and SettleView submits a prepared req with a failure callback.
 */
package com.talritix.assistant.finance.codelivery;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

import assistant.common.internet.ResponseFailureCallback;

public interface PaidSettleApi {

    interface SettleRequest {
        @GET("/api/Finance/CoDelivery/ticketPaidSettle")
        Observable<String> ticketPaidSettle(@Query("req") String req);
    }

    interface SettleCallback {
        void settle(String req);
    }

    interface SettleView {
        void paidSettle(String req, ResponseFailureCallback responseFailureCallback);
    }

    interface SettleListener {
        /**
         * Success returns nothing, so any settled state must be read back by another call.
         */
        void onSettleSuccess();

        void onSettleFailed(String message);
    }
}
