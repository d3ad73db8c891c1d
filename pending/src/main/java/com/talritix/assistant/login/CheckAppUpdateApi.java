package com.talritix.assistant.login;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import f.c.t;

/**
 * Contract for checking for an app update through the Client checkAppUpdate endpoint.
 */
public interface CheckAppUpdateApi {
    interface Service {
        @f.c.f_2(a = "/api/Client/Login/checkAppUpdate")
        g.g_2<String> checkAppUpdate(
                @t(a = "req") String req
        );
    }

    interface ResultCallback {
        /**
         * The request call takes no result string, only a failure callback, even though the
         * service sends "req".
         */
        void requestCheckAppUpdate(ResponseFailureCallback callback);
    }

    interface CompleteCallback {
        void onSuccess();
    }

    interface ErrorListener {
        void onCheckAppUpdateError(MMResponse response);

        void onCheckAppUpdateFailure(MMResponse response);
    }
}
