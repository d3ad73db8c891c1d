/*
 * Declares contracts for loading and sending chat messages. Action requests a page filtered by
 * flag and keyword and replies through a ValueCallback2. MessageSend carries one outgoing message
 * with its id, time, type and sender, and Result receives the message list or an error.
 */
package com.talritix.manager.chat;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.message.ChatMessageItem;

import java.util.List;

public interface ChatCallbacks {

    interface Action {
        void onAction(String flag, int page, int limit, String keyword, ValueCallback2 callback);
    }

    interface MessageSend {
        int LOAD_NEWER = 0;
        int LOAD_OLDER = 1;

        void onSend(String messageId, long timestamp, int messageType, int senderType, String content);
    }

    interface Result {
        void onLoaded(List<ChatMessageItem> messages, int tenant, boolean type);
        void onError(String message);
    }
}
