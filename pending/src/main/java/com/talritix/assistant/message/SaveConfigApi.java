package com.talritix.assistant.message;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import f.c.t;

/**
 * Contract for saving message settings; the request is keyed by a single string.
 */
public interface SaveConfigApi {
    interface Service {
        @f.c.f_2(a = "/api/Basic/Message/saveConfig")
        g.g_2<String> saveConfig(
                @t(a = "req") String req
        );
    }

    interface ResultCallback {
        void requestSaveConfig(String key, ResponseFailureCallback callback);
    }

    interface StringCallback {
        void onSuccess(String messageId);
    }

    interface ErrorListener {
        void onError(MMResponse response);

        void onComplete();
    }
}
