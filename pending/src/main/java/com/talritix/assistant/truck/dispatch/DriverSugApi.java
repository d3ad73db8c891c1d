package com.talritix.assistant.truck.dispatch;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import f.c.f;
import f.c.t;
import g.g;

/**
 * Contracts for driver suggestions. A keyword and a type go into "req", and the results come back
 * as the raw MMResponse.
 */
public interface DriverSugApi {

    interface Request {
        @f(a = "/api/Basic/Driver/driverSug")
        g<String> driverSug(@t(a = "req") String req);
    }

    interface View {
        void submit(String req, ResponseFailureCallback responseFailureCallback);
    }

    interface BatchView {
        void onDriverSugFailed(MMResponse response);

        void onDriverSugLoaded(MMResponse response);
    }

    interface Callback {
        /**
         * The type is passed through with the keyword, so the same search can serve different
         * filters.
         */
        void searchDriver(String keyword, String type);
    }
}
