package com.talritix.assistant.truck.dispatch;

import com.talritix.assistant.model.entity.pda.ScanVehicleResponse;

import assistant.common.internet.ResponseFailureCallback;
import f.c.c;
import f.c.e;
import f.c.o;
import g.g;

/**
 * Contracts for completing a batch from its id alone. It hits the same path as
 * CompleteWithScanApi, and both return ScanVehicleResponse.
 */
public interface CompleteApi {

    interface Request {
        @e
        @o(a = "/api/Truck/Truck/onComplete")
        g<String> onComplete(@c(a = "req") String req);
    }

    interface View {
        void submit(String req, ResponseFailureCallback responseFailureCallback);
    }

    interface Listener {
        void onCompleteSuccess(ScanVehicleResponse scanVehicleResponse);

        void onCompleteFailed(String message);
    }

    public interface Callback {
        /**
         * Only batchId is passed, and the implementer builds req from it.
         */
        void complete(String batchId);
    }
}
