/*
 * Declares an Action taking a pid and cmmValue with a TextCallback reply, a Progress reporting a
 * flag and value, and a Result with start and error signals.
 */
package com.talritix.manager.service2;

import com.talritix.manager.model.callback.TextCallback;

public interface LoginCallbacks {

    interface Action {
        void onAction(String pid, String cmmValue, TextCallback callback);
    }

    interface Progress {
        void onProgress(String flag, String value);
    }

    interface Result {
        void onStart();
        void onError(String message);
    }
}
