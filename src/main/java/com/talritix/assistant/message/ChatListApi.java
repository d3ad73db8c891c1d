package com.talritix.assistant.message;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.msg.MMChatList;
import retrofit2.http.GET;
import rx.Observable;

/**
 * Declares the chat-list fetch as a parameterless GET that emits the body as a String.
 * DataListener receives a parsed MMChatList or an MMResponse error, and CompleteCallback signals
 * the end.
 */
public interface ChatListApi {
    interface Service {
        @GET("/api/Basic/Message/getChatList")
        Observable<String> getChatList();
    }

    interface ResultCallback {
        void requestChatList(ResponseFailureCallback callback);
    }

    interface DataListener {
        void onSuccess(MMChatList mmChatList);

        void onError(MMResponse response);
    }

    interface CompleteCallback {
        void onComplete();
    }
}
