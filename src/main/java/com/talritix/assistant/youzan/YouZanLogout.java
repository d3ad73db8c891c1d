/*
 * Defines the matching logout call: a parameterless GET whose result View receives as a message
 * String.
 */
package com.talritix.assistant.youzan;

import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.GET;

import rx.Observable;

/**
 * 有赞登出
 */
public interface YouZanLogout {

    interface Api {
        @GET("/api/Client/YouZan/logout")
        Observable<String> fetchYouZanLogout();
    }

    interface ResultCallback {
        void onResult(ResponseFailureCallback callback);
    }

    interface View {
        void onSuccess(String msg);

        /**
         * onError takes no arguments, so no failure detail reaches the View.
         */
        void onError();
    }

    interface SuccessCallback {
        void onSuccess();
    }
}
