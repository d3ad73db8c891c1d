package com.talritix.assistant.c.ac;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import f.c.t;

import g.g_2;

/**
 * 获取用户信息
 */

public interface UserInfoQuery {

    interface Response {
        /**
         * Takes only the failure callback; no user id is passed in here.
         */
        void onResponse(ResponseFailureCallback callback);
    }

    interface Callback {
        void onDone();
    }

    interface Result {
        /**
         * Both outcomes pass the response on for reading status or message.
         */
        void onLoaded(MMResponse mmResponse);
        void onEmpty(MMResponse mmResponse);
    }

    interface Api {
        /**
         * 获取用户信息
         *
         * @param req 参数
         */
        @f.c.f_2(a = "/api/Login/Account/getUserInfo")
        g_2<String> fetchUserInfo(@t(a = "req") String req);
    }
}
