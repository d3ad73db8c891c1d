/*
 * Declares the ticket print lookup. PrintRequest sends the req string to ticketPrint.
 * PrintListener receives the same CoDeliveryTicketPrintInfo type that AddCoDeliveryTicketApi
 * delivers after adding a ticket, so both results can be handled by one printing path.
 */
package com.talritix.assistant.finance.codelivery;

import com.talritix.assistant.model.entity.agent.CoDeliveryTicketPrintInfo;

import assistant.common.internet.ResponseFailureCallback;
import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

public interface TicketPrintApi {

    interface PrintRequest {
        @GET("/api/Finance/CoDelivery/ticketPrint")
        Observable<String> ticketPrint(@Query("req") String req);
    }

    interface PrintCallback {
        void print(String req);
    }

    interface PrintView {
        void ticketPrint(String req, ResponseFailureCallback responseFailureCallback);
    }

    interface PrintListener {
        void onPrintFailed(String message);

        void onPrintInfoLoaded(CoDeliveryTicketPrintInfo coDeliveryTicketPrintInfo);
    }
}
