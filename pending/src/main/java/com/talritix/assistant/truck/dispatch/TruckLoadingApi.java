package com.talritix.assistant.truck.dispatch;

import com.talritix.assistant.model.entity.pda.TruckLoadInfo;

import assistant.common.internet.ResponseFailureCallback;
import f.c.f;
import f.c.t;
import g.g;

/**
 * Contracts for loading orders onto a truck batch. The path "onLoading" is shared with
 * TruckLoadingRawApi, which sends "raw" instead of "req" and "tpl".
 */
public interface TruckLoadingApi {

    interface LoadingRequest {
        @f(a = "/api/Truck/Truck/onLoading")
        g<String> onLoading(@t(a = "req") String req, @t(a = "tpl") String tpl);
    }

    interface View {
        void submit(String req, ResponseFailureCallback responseFailureCallback);
    }

    interface CreateLoadPresenter {
        /**
         * orderIds is passed here as one string, not a list, so the caller must join the ids
         * itself.
         */
        void createLoad(String batchId, String orderIds, String type, String remark);
    }

    interface CreateLoadView {
        void onLoadCreated(TruckLoadInfo truckLoadInfo);

        void onLoadFailed(String message);
    }
}
