/*
 * Defines a login call: a parameterless GET to the login endpoint, whose result View receives as a
 * MallModel or an error message.
 */
package com.talritix.assistant.youzan;

import assistant.common.internet.ResponseFailureCallback;
import assistant.common.view.activity.youzan.MallModel;

import retrofit2.http.GET;

import rx.Observable;

/**
 * 有赞登录
 */
public interface YouZanLogin {

    interface Api {
        @GET("/api/Client/YouZan/login")
        Observable<String> fetchYouZanLogin();
    }

    interface ResultCallback {
        /**
         * Only the failure callback is passed, as the GET takes no parameters.
         */
        void onLoginResult(ResponseFailureCallback callback);
    }

    interface View {
        void onSuccess(MallModel model);
        void onError(String msg);
    }

    interface SuccessCallback {
        void onSuccess();
    }
}
