package com.talritix.assistant.c.ac;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import f.c.t;

import g.g_2;

/**
 * 反馈
 */
public interface Feedback {

    interface Response {
        void onResponse(String req, ResponseFailureCallback callback);
    }

    interface Callback {
        /**
         * Gets the feedback req that was sent, so it can be resent unchanged.
         */
        void onDone(String req);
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
         * 发送反馈
         *
         * @param req 参数
         */
        @f.c.f_2(a = "/api/Login/Account/feedback")
        g_2<String> requestFeedback(@t(a = "req") String req);
    }
}
