package com.talritix.assistant.c.ab;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import f.c.t;

import g.g_2;

import org.json.JSONArray;

/**
 * 受理配载单
 */
public interface TransAccept {

    /**
     * Starts the accept call; failures go to the given callback, not to Callback.
     */
    interface Response {
        void onResponse(String req, ResponseFailureCallback callback);
    }

    /**
     * Success and failure both carry the full response so the caller can read the server message.
     */
    interface Callback {
        void onAcceptSuccess(MMResponse mmResponse);
        void onAcceptFailure(MMResponse mmResponse);
    }

    interface Result {
        /**
         * Receives the JSON array of selected entries that the accept request is built from.
         */
        void onLoaded(JSONArray selectedExpressions);
    }

    interface Api {
        /**
         * 受理配载单
         *
         * @param req 参数
         */
        @f.c.f_2(a = "/api/Order/Trans/acceptInner")
        g_2<String> requestAccept(@t(a = "req") String req);
    }
}
