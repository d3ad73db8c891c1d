package com.talritix.assistant.message;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.msg.MsgOrderTimeOutBean;

import f.c.t;

/**
 * Contract for the list of CoDy orders that timed out.
 */
public interface CoDyOrderTimeoutApi {
    interface Service {
        /**
         * The path ends in a trailing space that becomes part of the request URL; changing it
         * changes the URL.
         */
        @f.c.f_2(a = "/api/Table/Search/getCoDyOrderTimeoutList ")
        g.g_2<String> getCoDyOrderTimeoutList(
                @t(a = "req") String req
        );
    }

    interface ResultCallback {
        void requestCoDyOrderTimeoutList(String key, String data, String billCode, String url, ResponseFailureCallback callback);
    }

    interface QuadCallback {
        void onSuccess(String key, String data, String billCode, String url);
    }

    interface DataListener {
        void onSuccess(MsgOrderTimeOutBean orderTimeOutBean);

        void onError(MMResponse response);
    }
}
