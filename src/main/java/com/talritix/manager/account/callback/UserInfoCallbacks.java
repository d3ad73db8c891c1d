/*
 * Contracts for loading the user profile: Callback takes only a failure handler, Loader starts
 * with no arguments, Listener receives an MMUserInfo or error text, and AvatarCheckRequest maps an
 * avatar check.
 */
package com.talritix.manager.account.callback;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.manager.model.entity.MMUserInfo;

import retrofit2.http.GET;

import rx.Observable;

public interface UserInfoCallbacks {

    interface Callback {
        void onResponse(ResponseFailureCallback failureCallback);
    }

    interface Loader {
        void onStart();
    }

    interface Listener {
        void onUserInfo(MMUserInfo userInfo);

        void onError(String message);
    }

    interface AvatarCheckRequest {
        /**
         * Takes no parameters, so the path alone selects the check.
         */
        @GET("/client.php/User/checkAvatar")
        Observable<String> checkAvatarCall();
    }
}
