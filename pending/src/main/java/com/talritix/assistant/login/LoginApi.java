package com.talritix.assistant.login;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import f.c.t;

/**
 * Contract for the Login login endpoint; the request travels as one "req" query string.
 */
public interface LoginApi {
    interface Service {
        @f.c.f_2(a = "/api/Login/Login/login")
        g.g_2<String> login(
                @t(a = "req") String req
        );
    }

    interface ResultCallback {
        void requestLogin(String result, ResponseFailureCallback callback);
    }

    interface TripleCallback {
        /**
         * A successful login reports the method id, a notice count as a string, and a key.
         */
        void onSuccess(String methodId, String noticeCount, String key);
    }

    interface ErrorListener {
        void onLoginError(MMResponse response);

        void onLoginComplete();
    }
}
