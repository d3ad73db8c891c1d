package com.talritix.assistant.login;

import assistant.common.internet.ResponseFailureCallback;

import f.c.t;

/**
 * Contract for returning to the own account through the Login jumpSelf endpoint.
 */
public interface JumpSelfApi {
    interface Service {
        @f.c.f_2(a = "/api/Login/Login/jumpSelf")
        g.g_2<String> jumpSelf(
                @t(a = "req") String req
        );
    }

    interface ResultCallback {
        void requestJumpSelf(String result, ResponseFailureCallback callback);
    }

    interface StringTripleCallback {

        /**
         * A successful return yields the method id, the main account key and a sid.
         */
        void onSuccess(String methodId, String mainAccountKey, String sid);
    }

    interface ErrorListener {
        void onJumpSelfError(String errorMsg);

        void onJumpSelfComplete();
    }
}
