package com.talritix.assistant.truck.dispatch;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import f.c.f;
import f.c.t;
import g.g;

import java.util.ArrayList;

/**
 * Contracts for truck suggestions. The path ends with a slash, unlike the other paths, and the
 * slash is kept as written.
 */
public interface TruckSugApi {

    interface Request {
        @f(a = "/api/Basic/Truck/truckSug/")
        g<String> truckSug(@t(a = "req") String req);
    }

    interface View {
        void submit(String req, ResponseFailureCallback responseFailureCallback);
    }

    interface FeeTypePresenter {
        void searchTruck(String keyword, String type, ArrayList<String> filters, String orgId);
    }

    interface CarStartView {
        void onFailed(MMResponse response);

        /**
         * The keyword is passed back with the response, so the view can tell which search the
         * results belong to.
         */
        void onLoaded(MMResponse response, String keyword);
    }
}
