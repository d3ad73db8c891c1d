/*
 * Declares the check that goes with paid settlement, at a different endpoint from PaidSettleApi's
 * settle call. CheckRequest sends the req string as a query parameter. CheckListener receives
 * either a CoDeliveryPaidSettleCheckInfo or a failure message, and CheckView submits a prepared
 * req with a failure callback.
 */
package com.talritix.assistant.finance.codelivery;

import com.talritix.assistant.model.entity.agent.CoDeliveryPaidSettleCheckInfo;

import assistant.common.internet.ResponseFailureCallback;
import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

public interface PaidSettleCheckApi {

    interface CheckRequest {
        @GET("/api/Finance/CoDelivery/ticketPaidSettleCheck")
        Observable<String> ticketPaidSettleCheck(@Query("req") String req);
    }

    interface CheckCallback {
        void check(String req);
    }

    interface CheckView {
        void paidSettleCheck(String req, ResponseFailureCallback responseFailureCallback);
    }

    interface CheckListener {
        void onCheckFailed(String message);

        void onCheckSuccess(CoDeliveryPaidSettleCheckInfo coDeliveryPaidSettleCheckInfo);
    }
}
