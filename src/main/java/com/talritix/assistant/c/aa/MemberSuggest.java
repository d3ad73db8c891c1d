/*
 * Member lookup contract: Api is a Retrofit GET on a path ending in a slash, sending req as a
 * query parameter and returning the raw body String; Result takes an untyped Object, so listeners
 * must cast it.
 */
package com.talritix.assistant.c.aa;

import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 成员联想
 */

public interface MemberSuggest {


    interface Api {
        /**
         * 查询成员信息
         *
         * @param modifyReq 参数
         */
        @GET("/api/Table/Suggest/memberSug/")
        Observable<String> fetchMembers(@Query("req") String modifyReq);
    }


    interface Response {
        void onResponse(String modifyReq, ResponseFailureCallback callback);
    }


    interface Result {

        void onLoaded(Object object);

        void onMessage(String message);
    }

    interface Selection {
        void onSelected(String id, String name);
    }
}
