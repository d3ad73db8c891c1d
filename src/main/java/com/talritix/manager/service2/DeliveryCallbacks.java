/*
 * Declares an Action taking a pid and cmmValue with a TextCallback reply, and a Progress reporting
 * an id and type. Its Result gets a success message or an empty outcome and has no error callback.
 */
package com.talritix.manager.service2;

import com.talritix.manager.model.callback.TextCallback;

public interface DeliveryCallbacks {

    interface Action {
        void onAction(String pid, String cmmValue, TextCallback callback);
    }

    interface Progress {
        void onProgress(String id, String type);
    }

    interface Result {
        void onSuccess(String message);
        void onEmpty();
    }
}
