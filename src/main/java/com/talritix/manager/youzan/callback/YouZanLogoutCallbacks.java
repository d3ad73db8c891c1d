package com.talritix.manager.youzan.callback;

import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.GET;

import rx.Observable;

/**
 * Same shape as login, with the logout path and no payload on success.
 */
public interface YouZanLogoutCallbacks {

    interface Request {
        @GET("/client.php/YouZan/logout")
        Observable<String> logoutCall();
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

    /**
     * Model side of the logout call, named apart from Callback so that one model class can serve
     * both the login and the logout contract.
     */
    interface LogoutModel {
        void onLogoutResponse(ResponseFailureCallback failureCallback);
    }
}
