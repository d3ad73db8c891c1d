package com.talritix.assistant.message;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.msg.MsgDailyOperationBean;

import f.c.t;

/**
 * Contract for the daily operation report table search.
 */
public interface DailyOperationApi {
    interface Service {
        @f.c.f_2(a = "/api/Table/Search/getDailyOperationReport")
        g.g_2<String> getDailyOperationReport(
                @t(a = "req") String req
        );
    }

    interface ResultCallback {
        /**
         * The key, the data and the url are passed through to the request, matching the triple
         * reported on success.
         */
        void requestDailyOperationReport(String key, String data, String url, ResponseFailureCallback callback);
    }

    interface TripleCallback {
        void onSuccess(String key, String data, String url);
    }

    interface DataListener {
        void onSuccess(MsgDailyOperationBean msgDailyOperationBean);

        void onError(MMResponse response);
    }
}
