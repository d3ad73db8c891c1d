/*
 * Declares the ticket detail lookup. DetailRequest sends the req string to getTicketDetail, and
 * DetailView submits a prepared req with a failure callback. DetailListener receives either a
 * CoDeliveryTicketDetailInfo or a failure message.
 */
package com.talritix.assistant.finance.codelivery;

import com.talritix.assistant.model.entity.agent.CoDeliveryTicketDetailInfo;

import assistant.common.internet.ResponseFailureCallback;
import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

public interface TicketDetailApi {

    interface DetailRequest {
        @GET("/api/Finance/CoDelivery/getTicketDetail")
        Observable<String> getTicketDetail(@Query("req") String req);
    }

    interface DetailCallback {
        void loadDetail(String req);
    }

    interface DetailView {
        void ticketDetail(String req, ResponseFailureCallback responseFailureCallback);
    }

    interface DetailListener {
        void onDetailLoaded(CoDeliveryTicketDetailInfo coDeliveryTicketDetailInfo);

        void onDetailFailed(String message);
    }
}
