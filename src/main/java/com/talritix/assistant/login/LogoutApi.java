/*
 * Declares logout as a GET that takes no parameters, so Service sends only the path and emits the
 * body as a String. Callers supply just a failure callback, and the outcome returns through the
 * success, error or completion hooks.
 */
package com.talritix.assistant.login;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import retrofit2.http.GET;
import rx.Observable;

public interface LogoutApi {
    interface Service {
        @GET("/api/Login/Login/logout")
        Observable<String> logout();
    }

    interface ResultCallback {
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
