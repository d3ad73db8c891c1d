package com.talritix.assistant.truck.dispatch;

import assistant.common.internet.ResponseFailureCallback;
import f.c.f;
import f.c.t;
import g.g;

/**
 * Contracts for marking a truck batch as departed. The truck, the driver, the time and the fee are
 * all passed as strings.
 */
public interface DepartApi {

    interface Request {
        @f(a = "/api/Truck/Truck/onDepart")
        g<String> onDepart(@t(a = "req") String req);
    }

    interface View {
        void submit(String req, ResponseFailureCallback responseFailureCallback);
    }

    interface BatchPresenter {
        void depart(String batchId, String truckNum, String driverName, String driverPhone, String departTime, String fee, String remark);
    }

    interface DepartView {
        void onDepartFailed(String message);

        /**
         * Success carries no payload. Only a failure carries a message.
         */
        void onDone();
    }
}
