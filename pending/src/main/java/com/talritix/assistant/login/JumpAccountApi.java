package com.talritix.assistant.login;

import assistant.common.internet.ResponseFailureCallback;

import f.c.t;

/**
 * Contract for jumping into another account through the Login jumpAccount endpoint.
 */
public interface JumpAccountApi {
    interface Service {
        @f.c.f_2(a = "/api/Login/Login/jumpAccount")
        g.g_2<String> jumpAccount(
                @t(a = "req") String req
        );
    }

    interface ResultCallback {
        void requestJumpAccount(String result, ResponseFailureCallback callback);
    }

    interface StringPairCallback {
        /**
         * A successful jump yields two strings: a sub-account key and a privilege value.
         */
        void onSuccess(String subAccountKey, String privilege);
    }

    interface ErrorListener {
        void onJumpAccountError(String msg);

        void onJumpAccountComplete();
    }
}
