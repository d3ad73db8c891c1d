package com.talritix.assistant.login;

import assistant.common.internet.ResponseFailureCallback;

import f.c.t;

/**
 * Contract for switching the active account through the Login switchAccount endpoint.
 */
public interface SwitchAccountApi {
    interface Service {
        @f.c.f_2(a = "/api/Login/Login/switchAccount")
        g.g_2<String> switchAccount(
                @t(a = "req") String req
        );
    }

    interface ResultCallback {
        void requestSwitchAccount(String result, ResponseFailureCallback callback);
    }

    interface StringCallback {
        /**
         * The only value reported on success is the new sid.
         */
        void onSuccess(String sid);
    }

    interface ErrorListener {
        void onSwitchAccountError(String msg);

        void onSwitchAccountComplete();
    }
}
