/*
 * Contracts for completing the user profile: Callback and Loader carry user name, company name and
 * avatar uid, CompleteRequest sends them as a Retrofit GET returning an Observable of String, and
 * Listener receives an MMUserInfo or error text.
 */
package com.talritix.manager.account.callback;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.manager.model.entity.MMUserInfo;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface CompleteUserInfoCallbacks {

    interface Callback {
        void onResponse(String userName, String companyName, String avatarUid, ResponseFailureCallback failureCallback);
    }

    interface Loader {
        void onLoad(String userName, String companyName, String avatarUid);
    }

    interface CompleteRequest {
        /**
         * The query keys here are camelCase, and avatarUid is sent under the key avatar, unlike
         * the snake_case keys of setAccountInfo.
         */
        @GET("/client.php/User/completeUserInfo")
        Observable<String> completeCall(@Query("userName") String userName,
                                 @Query("companyName") String companyName,
                                 @Query("avatar") String avatarUid);
    }

    interface Listener {
        void onUserInfo(MMUserInfo userInfo);

        void onError(String message);
    }
}
