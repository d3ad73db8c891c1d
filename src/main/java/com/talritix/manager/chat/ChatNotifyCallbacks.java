/*
 * Declares contracts for adding, updating and removing single chat messages. Action issues each
 * operation, Progress reports the matching steps, and Kind lets one receiver handle any outcome by
 * an int code, with or without the message id it belongs to.
 */
package com.talritix.manager.chat;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.message.ChatMessageItem;

public interface ChatNotifyCallbacks {

    interface Action {
        /**
         * The four actions add, add by id, update and remove each reply through a ValueCallback2.
         */
        void onAction(ChatMessageItem message, String toUid, ValueCallback2 callback);
        void onActionById(String messageId, String value, ValueCallback2 callback);
        void onUpdate(String messageId, String value, ValueCallback2 callback);
        void onRemove(String messageId, String value, ValueCallback2 callback);
    }

    interface Progress {
        void onProgress(ChatMessageItem message, String value);
        void onError(String snapId, String friendId);
        void onUpdate(String order, String friendId);
        void onRemove(String batchInfo, String friendId);
    }

    interface Kind {
        /**
         * The four codes run from 1 to 4 and line up by name with onAction, onActionById, onUpdate
         * and onRemove, so an update outcome pairs with KIND_UPDATE, which is 3.
         */
        int KIND_ACTION = 1;
        int KIND_ACTION_BY_ID = 2;
        int KIND_UPDATE = 3;
        int KIND_REMOVE = 4;

        void onKind(int kind, Object value);
        /**
         * Same as onKind, but also carries the id of the message the value belongs to.
         */
        void onKindWithId(int kind, Object value, String messageId);
    }
}
