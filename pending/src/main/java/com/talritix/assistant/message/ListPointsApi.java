package com.talritix.assistant.message;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.msg.MsgAddMonitorBean;

/**
 * Contract for listing monitor points; the endpoint takes no request parameter.
 */
public interface ListPointsApi {
    interface Service {
        @f.c.f_2(a = "/api/Basic/Message/listPoints")
        g.g_2<String> listPoints();
    }

    interface ResultCallback {
        void requestListPoints(ResponseFailureCallback callback);
    }

    interface DataListener {
        void onSuccess(MsgAddMonitorBean msgAddMonitorBean);

        void onError(MMResponse response);
    }

    interface CompleteCallback {
        void onComplete();
    }
}
