/*
 * Declares the add-ticket step for co-delivery. AddRequest sends one req string as a GET query and
 * emits the response body as a String. AddView submits a prepared req with a failure callback, and
 * AddListener receives either a CoDeliveryTicketPrintInfo or a failure message.
 */
package com.talritix.assistant.finance.codelivery;

import com.talritix.assistant.model.entity.agent.CoDeliveryTicketPrintInfo;

import assistant.common.internet.ResponseFailureCallback;
import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

public interface AddCoDeliveryTicketApi {

    interface AddRequest {
        /**
         * Retrofit resolves a path with a leading slash against the host root of the base URL, not
         * against any path the base URL carries.
         */
        @GET("/api/Finance/CoDelivery/addCoDyTicket")
        Observable<String> addCoDyTicket(@Query("req") String req);
    }

    interface AddCallback {
        void addTicket(String req);
    }

    interface AddView {
        void addTicket(String req, ResponseFailureCallback responseFailureCallback);
    }

    interface AddListener {
        void onAddFailed(String message);

        void onAddSuccess(CoDeliveryTicketPrintInfo coDeliveryTicketPrintInfo);
    }
}
