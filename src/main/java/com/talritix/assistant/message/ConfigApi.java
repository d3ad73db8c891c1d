package com.talritix.assistant.message;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.msg.MsgConfigBean;
import retrofit2.http.GET;
import rx.Observable;

/**
 * Declares the message-config fetch as a parameterless GET that emits the body as a String.
 * DataListener receives a parsed MsgConfigBean or an MMResponse error, and CompleteCallback
 * signals the end.
 */
public interface ConfigApi {
    interface Service {
        @GET("/api/Basic/Message/getConfig")
        Observable<String> getConfig();
    }

    interface ResultCallback {
        void requestConfig(ResponseFailureCallback callback);
    }

    interface DataListener {
        void onSuccess(MsgConfigBean msgConfigBean);

        void onError(MMResponse response);
    }

    interface CompleteCallback {
        void onComplete();
    }
}
