package com.talritix.assistant.truck.dispatch;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import f.c.f;
import f.c.t;
import g.g;

/**
 * Contracts for historical arrival info. The submitter takes no arguments, so req is built without
 * any input from the caller.
 */
public interface HisArrivalInfoApi {

    interface Request {
        @f(a = "/api/Order/Order/getHisArrInfo")
        g<String> getHisArrInfo(@t(a = "req") String req);
    }

    interface View {
        void submit(ResponseFailureCallback responseFailureCallback);
    }

    interface Callback {
        void onDone();
    }

    interface Listener {
        /**
         * Both the failure and the success callbacks pass the whole MMResponse.
         */
        void onHisArrInfoFailed(MMResponse response);

        void onHisArrInfoLoaded(MMResponse response);
    }
}
