package com.talritix.assistant.login;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import f.c.t;

/**
 * Contract for the AccountLogin login endpoint, which is separate from the Login login endpoint.
 */
public interface AccountLoginApi {
    interface Service {
        @f.c.f_2(a = "/api/Login/AccountLogin/login")
        g.g_2<String> login(
                @t(a = "req") String req
        );
    }

    interface ResultCallback {
        /**
         * Unlike the other request callbacks, this one also takes the method id alongside the
         * result.
         */
        void requestAccountLogin(String methodId, String result, ResponseFailureCallback callback);
    }

    interface PairCallback {
        void onSuccess(String methodId, String data);
    }

    interface ErrorListener {
        /**
         * Errors and failures come through two separate callbacks, each carrying the full
         * response.
         */
        void onAccountLoginError(MMResponse response);

        void onAccountLoginFailure(MMResponse response);
    }
}
