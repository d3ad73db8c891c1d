/*
 * Contracts for the YouZan login: Request maps a parameterless Retrofit GET returning an
 * Observable of String, Loader starts with no arguments, Callback takes a failure handler, and
 * Listener receives a MallModel or error text.
 */
package com.talritix.manager.youzan.callback;

import assistant.common.internet.ResponseFailureCallback;
import assistant.common.view.activity.youzan.MallModel;

import retrofit2.http.GET;

import rx.Observable;

public interface YouZanLoginCallbacks {

    interface Request {
        @GET("/client.php/YouZan/login")
        Observable<String> loginCall();
    }

    interface Loader {
        void onStart();
    }

    interface Listener {
        void onLogin(MallModel model);

        void onError(String errorMessage);
    }

    interface Callback {
        void onResponse(ResponseFailureCallback failureCallback);
    }
}
