package com.talritix.assistant.youzan;

import assistant.common.internet.ResponseFailureCallback;
import assistant.common.view.activity.youzan.MallModel;

import f.c.f_2;

import g.g_2;

/**
 * 有赞登录
 */
public interface YouZanLogin {

    /**
     * Endpoint declaration for the login call; it takes no parameters and returns the raw response
     * body as a String.
     */
    interface Api {
        @f_2(a = "/api/Client/YouZan/login")
        g_2<String> fetchYouZanLogin();
    }

    interface ResultCallback {
        void onLoginResult(ResponseFailureCallback callback);
    }

    interface View {
        /**
         * Receives the parsed mall model once the login response succeeds.
         */
        void onSuccess(MallModel model);
        void onError(String msg);
    }

    interface SuccessCallback {
        void onSuccess();
    }
}
