/*
 * Declares a no-argument request answered through a ValueCallback2, a bare Done run hook, and a
 * Result that gets an untyped success value or an error message.
 */
package com.talritix.manager.chat;

import com.talritix.manager.model.callback.ValueCallback2;

public interface ChatTipCallbacks {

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
