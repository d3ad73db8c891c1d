package com.talritix.assistant.c.ac;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import f.c.t;

import g.g_2;

/**
 * 获取app分享信息
 */

public interface AppShareInfo {

    interface Response {
        /**
         * Takes no input, yet the Api still declares a req parameter that the caller must fill.
         */
        void onResponse(ResponseFailureCallback callback);
    }

    interface Callback {
        void onDone();
    }

    interface Result {
        /**
         * Both outcomes get the response, so even an empty reply keeps its message.
         */
        void onShareInfoLoaded(MMResponse mmResponse);
        void onShareInfoEmpty(MMResponse mmResponse);
    }

    interface Api {
        /**
         * 获取分享数据
         *
         * @param req 参数
         */
        @f.c.f_2(a = "/api/Login/Account/getAppShareInfo")
        g_2<String> fetchAppShareInfo(@t(a = "req") String req);
    }
}
