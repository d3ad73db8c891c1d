package com.talritix.assistant.login;

import assistant.common.internet.ResponseFailureCallback;

import f.c.t;

/**
 * Contract for switching back to the own account; success carries no value.
 */
public interface SwitchSelfApi {
    interface Service {
        @f.c.f_2(a = "/api/Login/Login/switchSelf")
        g.g_2<String> switchSelf(
                @t(a = "req") String req
        );
    }

    interface ResultCallback {
        void requestSwitchSelf(String result, ResponseFailureCallback callback);
    }

    interface CompleteCallback {
        void onSuccess();
    }

    interface ErrorListener {
        void onSwitchSelfError(String msg);

        void onSwitchSelfComplete();
    }
}
