package com.talritix.assistant.contract.order;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import f.c.c_2;
import f.c.e_2;
import f.c.o;

import g.g_2;

/**
 * Groups the callbacks, view and request interface used when handling order subs.
 */
public interface OrderSubContract {

    interface SubHandleCallback {
        void onSubHandled(String[] items);
    }

    interface SubHandleListener {
        void onSubHandle(String params, ResponseFailureCallback callback);
    }

    interface OrderSubView {

        void showSuccess(MMResponse response);

        void showFailure(MMResponse response);
    }

    /**
     * The req value is sent as a form field, so callers pass an already serialized string.
     */
    interface OrderSubApi {

        @e_2
        @o(a = "/api/Order/OrderSub/coSubHandle")
        g_2<String> coSubHandle(@c_2(a = "req") String params);
    }
}
