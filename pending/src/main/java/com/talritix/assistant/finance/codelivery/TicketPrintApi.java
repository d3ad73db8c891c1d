package com.talritix.assistant.finance.codelivery;

import com.talritix.assistant.model.entity.agent.CoDeliveryTicketPrintInfo;

import assistant.common.internet.ResponseFailureCallback;
import f.c.f;
import f.c.t;
import g.g;

/**
 * Contracts for fetching the print data of a co-delivery ticket. The result type is the same print
 * info that AddCoDeliveryTicketApi returns after adding a ticket.
 */
public interface TicketPrintApi {

    interface PrintRequest {
        @f(a = "/api/Finance/CoDelivery/ticketPrint")
        g<String> ticketPrint(@t(a = "req") String req);
    }

    interface PrintCallback {
        void print(String req);
    }

    interface PrintView {
        void submit(String req, ResponseFailureCallback responseFailureCallback);
    }

    /**
     * A failure arrives as a message string, and success arrives as the print info.
     */
    interface PrintListener {
        void onPrintFailed(String message);

        void onPrintInfoLoaded(CoDeliveryTicketPrintInfo coDeliveryTicketPrintInfo);
    }
}
