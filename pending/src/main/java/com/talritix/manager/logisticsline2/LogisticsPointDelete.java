package com.talritix.manager.logisticsline2;

import assistant.common.internet.ResponseFailureCallback;

import f.c.f_2;
import f.c.t;

import g.g_2;

/**
 * Contract types for deleting one logistics point, from the request through to the result.
 */
public interface LogisticsPointDelete {
    interface DeleteCallback {
        void onDeleted(String pointId);
    }

    interface DeleteResultCallback {
        void onSuccess();

        void onError(String msg);
    }

    interface DeleteListener {
        void onResult(String pointId, ResponseFailureCallback failureCallback);
    }

    /**
     * The reply comes back as a raw String, and callers parse it themselves.
     */
    interface DeleteApi {
        @f_2(a = "/client.php/LogisticsLine/delLogisticsPoint")
        g_2<String> deletePoint(@t(a = "pointId") String point);
    }
}
