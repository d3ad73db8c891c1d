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
}
