package com.talritix.assistant.truck.dispatch;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import f.c.f;
import f.c.t;
import g.g;

import java.util.ArrayList;

/**
 * Contracts for the pick table of a set of orders. The order ids are given as a list and sent in
 * "req".
 */
public interface PickTableApi {

    interface Request {
        @f(a = "/api/Table/Search/pickTable")
        g<String> pickTable(@t(a = "req") String req);
    }

    interface View {
        void submit(ArrayList<String> orderIds, ResponseFailureCallback responseFailureCallback);
    }

    interface Presenter {
        /**
         * All of the ids are requested together in one call.
         */
        void loadPickTable(ArrayList<String> orderIds);
    }

    interface View2 {
        void onPickTableFailed(String message);

        void onPickTableLoaded(MMResponse response);
    }
}
