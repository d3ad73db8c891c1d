package com.talritix.manager.chat;

import com.talritix.manager.model.callback.ValueCallback2;

/**
 * Callback shapes for clearing chat; success data is untyped.
 */
public interface ChatClearCallbacks {

    interface Action {
        void onAction(ValueCallback2 callback);
    }

    interface Done {
        void run();
    }

    interface Result {
        void onSuccess(Object data);
        void onError(String message);
    }

    /**
     * View of the chat types (fee kinds) a conversation allows; named apart from Result so a screen
     * can take it next to its other success callbacks.
     */
    interface ChatTypeView {
        void onChatTypeLoaded(Object data);
        void onChatTypeError(String message);
    }
}
