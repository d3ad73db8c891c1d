package com.talritix.assistant.truck.dispatch;

import com.talritix.assistant.model.entity.pda.CarDepartInfo;

import assistant.common.internet.ResponseFailureCallback;
import f.c.f;
import f.c.t;
import g.g;

/**
 * Contracts for loading depart info for a batch. The endpoint takes "raw" in addition to "req",
 * and both must be set by whoever implements it.
 */
public interface DepartInfoApi {

    interface Request {
        @f(a = "/api/Truck/Truck/getDepartInfo")
        g<String> getDepartInfo(@t(a = "req") String req, @t(a = "raw") String raw);
    }

    interface View {
        void submit(String req, ResponseFailureCallback responseFailureCallback);
    }

    interface DepartPresenter {
        /**
         * Only batchId is given, so the implementer builds req and raw from it.
         */
        void loadDepartInfo(String batchId);
    }

    interface DepartView {
        void onDepartInfoLoaded(CarDepartInfo carDepartInfo);

        void onDepartInfoFailed(String message);
    }
}
