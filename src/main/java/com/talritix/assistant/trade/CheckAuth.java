/*
 * Defines the authentication check: Api sends the req string by GET to checkAuth and hands back
 * the raw body.
 */
package com.talritix.assistant.trade;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 检查认证
 * /api/Trade/Account/checkAuth
 */
public interface CheckAuth {

    interface Api {
        @GET("/api/Trade/Account/checkAuth")
        Observable<String> fetchCheckAuth(
                @Query("req") String request);
    }

    interface ResultCallback {
        void onCheckAuthResult(ResponseFailureCallback callback);
    }

    /**
     * The onCheckAuth prefix on these methods lets one class implement this View alongside other
     * View interfaces without their onFailure and onError methods colliding.
     */
    interface View {
        void onCheckAuthFailure(MMResponse response);

        void onCheckAuthError(MMResponse response);
    }

    interface SuccessCallback {
        void onSuccess();
    }
}
