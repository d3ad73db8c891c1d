package com.talritix.assistant.finance.codelivery;

import com.talritix.assistant.model.entity.agent.CoDeliveryTicketDetailInfo;

import assistant.common.internet.ResponseFailureCallback;
import f.c.f;
import f.c.t;
import g.g;

/**
 * Contracts for loading the detail of one co-delivery ticket. The request is a single opaque "req"
 * string, and the result arrives as CoDeliveryTicketDetailInfo.
 */
public interface TicketDetailApi {

    interface DetailRequest {
        @f(a = "/api/Finance/CoDelivery/getTicketDetail")
        g<String> getTicketDetail(@t(a = "req") String req);
    }

    interface DetailCallback {
        void loadDetail(String req);
    }

    interface DetailView {
        void submit(String req, ResponseFailureCallback responseFailureCallback);
    }

    interface DetailListener {
        void onDetailLoaded(CoDeliveryTicketDetailInfo coDeliveryTicketDetailInfo);

        /**
         * The listener receives a failure as a plain message.
         */
        void onDetailFailed(String message);
    }
}
