package com.talritix.assistant.c.ac;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import f.c.t;

import g.g_2;

/**
 * 上传首页配置
 */

public interface HomeConfigUpload {

    interface Response {
        /**
         * The config is already a JSON string and goes out as the req query parameter.
         */
        void onResponse(String jsonString, ResponseFailureCallback callback);
    }

    interface Callback {
        void onDone(String config);
    }

    interface Result {
        /**
         * onEmpty covers a reply with no data; onLoaded gives the full response.
         */
        void onEmpty();
        void onLoaded(MMResponse mmResponse);
    }

    interface Api {
        /**
         * 上传首页配置
         *
         * @param config 参数
         */
        @f.c.f_2(a = "/api/Login/Account/uploadHomeCfg")
        g_2<String> requestUploadHomeCfg(@t(a = "req") String config);
    }
}
