package com.talritix.assistant.c.ac;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;

import rx.Observable;
import retrofit2.http.POST;

/**
 * 绑定TMS
 */

public interface BindTms {
    interface Response {
        /**
         * groupId, userName and password are given apart; the Api takes them as one req string.
         */
        void onResponse(String groupId, String userName, String password, ResponseFailureCallback callback);
    }

    interface Callback {
        void onDone(String code, String coop, String token);
    }

    interface Result {
        /**
         * onEmpty is the outcome with no data; onLoaded gives the full response.
         */
        void onEmpty();

        void onLoaded(MMResponse mmResponse);
    }

    interface Api {
        /**
         * 绑定TMS
         *
         * @param req 参数
         */
        @FormUrlEncoded
        @POST("/api/Login/Account/bindTms")
        Observable<String> requestBindTms(@Field("req") String req);
    }
}
