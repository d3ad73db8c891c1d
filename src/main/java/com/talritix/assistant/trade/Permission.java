/*
 * Defines the permission lookup: unlike most calls here, the GET to permission4App takes no
 * parameters, not even req.
 */
package com.talritix.assistant.trade;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.GET;

import rx.Observable;

/**
 * 判断用户所拥有的权限
 */
public interface Permission {

    interface Api {
        @GET("/api/Trade/Account/permission4App")
        Observable<String> fetchPermission();
    }

    interface ResultCallback {
        /**
         * Only the ResponseFailureCallback is passed in.
         */
        void onPermissionResult(ResponseFailureCallback callback);
    }

    interface View {
        void onFailure(MMResponse response);
        void onError(MMResponse response);
    }

    interface SuccessCallback {
        void onSuccess();
    }
}
