package com.talritix.manager.youzan.callback;

import assistant.common.internet.ResponseFailureCallback;

import f.c.f_2;

import g.g_2;

/**
 * Same shape as login, with the logout path and no payload on success.
 */
public interface YouZanLogoutCallbacks {

    interface Request {
        @f_2(a = "/client.php/YouZan/logout")
        g_2<String> logoutCall();
    }

    interface Loader {
        void onStart();
    }

    interface Listener {
        void onLogout();

        void onError(String message);
    }

    interface Callback {
        void onResponse(ResponseFailureCallback failureCallback);
    }
}
