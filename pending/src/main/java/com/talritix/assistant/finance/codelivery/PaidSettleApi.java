package com.talritix.assistant.finance.codelivery;

import f.c.f;
import f.c.t;
import g.g;

import assistant.common.internet.ResponseFailureCallback;

/**
 * Contracts for settling paid co-delivery tickets. On success the listener gets no payload, so any
 * follow-up data has to be fetched separately.
 */
public interface PaidSettleApi {

    interface SettleRequest {
        @f(a = "/api/Finance/CoDelivery/ticketPaidSettle")
        g<String> ticketPaidSettle(@t(a = "req") String req);
    }

    interface SettleCallback {
        void settle(String req);
    }

    interface SettleView {
        void submit(String req, ResponseFailureCallback responseFailureCallback);
    }

    interface SettleListener {
        void onSettleSuccess();

        /**
         * A failure reports only a message string.
         */
        void onSettleFailed(String message);
    }
}
