/*
 * Declares an Action taking id, type and page as strings with a TextCallback reply, a Progress
 * carrying the same three values, and a Result with empty and error outcomes.
 */
package com.talritix.manager.service2;

import com.talritix.manager.model.callback.TextCallback;

public interface SettingsCallbacks {

    interface Action {
        void onAction(String id, String type, String page, TextCallback callback);
    }

    interface Progress {
        void onProgress(String id, String type, String page);
    }

    interface Result {
        void onEmpty();
        void onError(String message);
    }
}
