package com.talritix.assistant.message;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.msg.MsgOrderTimeOutBean;

import f.c.t;

/**
 * Contract for the list of Rcp orders that timed out.
 */
public interface RcpOrderTimeoutApi {
    interface Service {
        @f.c.f_2(a = "/api/Table/Search/getRcpOrderTimeoutList")
        g.g_2<String> getRcpOrderTimeoutList(
                @t(a = "req") String req
        );
    }

    interface ResultCallback {
        /**
         * The timeout count and weight are passed as strings, along with the organ name and the
         * data.
         */
        void requestRcpOrderTimeoutList(String organName, String timeOutCount, String timeOutWeight, String data, ResponseFailureCallback callback);
    }

    interface QuadCallback {
        void onSuccess(String organName, String timeOutCount, String timeOutWeight, String data);
    }

    interface DataListener {
        void onSuccess(MsgOrderTimeOutBean msgOrderTimeOutBean);

        void onError(MMResponse response);
    }
}
