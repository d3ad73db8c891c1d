/*
 * Declares the paid check for co-delivery tickets. PaidCheckRequest sends the req string as a GET
 * query to the ticketPaidCheck endpoint and emits the body as a String. PaidCheckListener receives
 * either a parsed TicketPaidCheckInfo or a failure message; PaidCheckView submits a prepared req
 * together with a failure callback.
 */
package com.talritix.assistant.finance.codelivery;

import com.talritix.assistant.model.entity.agent.TicketPaidCheckInfo;

import assistant.common.internet.ResponseFailureCallback;
import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

public interface PaidCheckApi {

    public interface PaidCheckRequest {
        @GET("/api/Finance/CoDelivery/ticketPaidCheck")
        Observable<String> ticketPaidCheck(@Query("req") String req);
    }

    public interface PaidCheckCallback {
        void check(String req);
    }

    public interface PaidCheckView {
        void paidCheck(String req, ResponseFailureCallback responseFailureCallback);
    }

    public interface PaidCheckListener {
        void onCheckFailed(String message);

        void onCheckSuccess(TicketPaidCheckInfo ticketPaidCheckInfo);
    }
}
