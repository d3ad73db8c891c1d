package com.talritix.assistant.truck.dispatch;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import f.c.f;
import f.c.t;
import g.g;

/**
 * Contracts for cancelling orders in a delivery batch. The order ids are passed as one string, not
 * a list.
 */
public interface DeliveryCancelApi {

    interface Request {
        @f(a = "/api/Truck/Delivery/onCancel")
        g<String> onCancel(@t(a = "req") String req);
    }

    public interface Callback {
        /**
         * The orderIds string must already be joined by the caller before it is passed here.
         */
        void cancel(String batchId, String orderIds, String remark);
    }

    public interface Listener {
        void onCancelSuccess(MMResponse response);

        void onCancelFailed(String message);
    }

    public interface View {
        void submit(String batchId, String orderIds, String remark, ResponseFailureCallback responseFailureCallback);
    }
}
