package com.talritix.assistant.login;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

/**
 * Contract for logging out; the endpoint takes no request parameter.
 */
public interface LogoutApi {
    interface Service {
        @f.c.f_2(a = "/api/Login/Login/logout")
        g.g_2<String> logout();
    }

    interface ResultCallback {
        /**
         * Only a failure callback is passed, because logout sends no payload.
         */
        void requestLogout(ResponseFailureCallback callback);
    }

    interface CompleteCallback {
        void onSuccess();
    }

    interface ErrorListener {
        void onLogoutError(MMResponse response);

        void onLogoutComplete();
    }
}
