package com.talritix.assistant.message;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.msg.MMChatList;

/**
 * Contract for fetching the chat list; no request parameter is sent.
 */
public interface ChatListApi {
    interface Service {
        @f.c.f_2(a = "/api/Basic/Message/getChatList")
        g.g_2<String> getChatList();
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
