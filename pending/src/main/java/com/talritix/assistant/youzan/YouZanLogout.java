package com.talritix.assistant.youzan;

import assistant.common.internet.ResponseFailureCallback;

import f.c.f_2;

import g.g_2;

/**
 * 有赞登出
 */
public interface YouZanLogout {

    /**
     * Endpoint declaration for the logout call; it takes no parameters and returns the raw
     * response body as a String.
     */
    interface Api {
        @f_2(a = "/api/Client/YouZan/logout")
        g_2<String> fetchYouZanLogout();
    }

    interface ResultCallback {
        void onResult(ResponseFailureCallback callback);
    }

    interface View {
        void onSuccess(String msg);

        /**
         * Takes no message, unlike the login view's onError.
         */
        void onError();
    }

    interface SuccessCallback {
        void onSuccess();
    }
}
