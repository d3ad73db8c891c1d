/*
 * Role selection contract: Response takes an ArrayList of role strings while Api sends one req
 * string as a GET query parameter, so the list must be encoded into it first; Result reports empty
 * or success with the MMResponse.
 */
package com.talritix.assistant.c.ac;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.Query;

import rx.Observable;

import java.util.ArrayList;
import retrofit2.http.GET;

/**
 * 选择角色
 */
public interface RoleSelect {

    interface Response {
        void onResponse(ArrayList<String> selectRoles, ResponseFailureCallback callback);
    }

    interface Callback {
        void onLoaded(ArrayList<String> roles);
    }

    interface Result {
        void onEmpty();
        void onSuccess(MMResponse mmResponse);
    }

    interface Api {
        /**
         * 选定角色
         *
         * @param req 参数
         */
        @GET("/api/Login/Account/selectRole")
        Observable<String> fetchRoles(@Query("req") String req);
    }
}
